/*
 * A suspending two-argument block that navigates from the captured view's NavController to the
 * messenger destination, passing the given extras. create copies the view and extras into a new
 * instance with a fresh continuation, and invoke runs that copy right away. invokeSuspend
 * navigates in one step without suspending and returns Unit.
 */
package content.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.a1_2;

import app.util3.CommonUtils;
import com.renmetix.afklmeventapp.R;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import util.FragmentUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
    c = "com.renmetix.androidcore.content.ContentNavigation$openMessenger$2",
    f = "ContentNavigation.kt",
	l = {},
	m = "invokeSuspend"
)
public final class OpenMessengerAction
extends SuspendLambda
implements Function2<Object, Object, Object> {

    public final View onView;

    public final Bundle extras;

    public OpenMessengerAction(
        final View view,
		final Bundle extras,
        final Continuation continuation
    ) {
        // The arity of 2 matches the Function2 interface this block implements.
        super(2, continuation);
        this.onView = view;
		this.extras = extras;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // The value argument is dropped, and each copy shares the same view and extras references.
        return (Continuation<Unit>)(Continuation)(new OpenMessengerAction(onView, extras, continuation));
    }

	@Override
	public final Object invoke(final Object value, final Object continuation) {
		return ((OpenMessengerAction)(Object)create(value, (Continuation) continuation))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		a1_2.Y(result);
		// Navigation goes through the NavController found from onView, so the destination opens in
		// whichever navigation graph hosts that view.
		FragmentUtils.navigate(
				CommonUtils.findNavController(onView),
				R.id.to_messengerFragment,
				extras
		);
		return Unit.INSTANCE;
	}
}
