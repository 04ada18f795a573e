/*
 * A suspending two-argument block that navigates from a view's NavController to the channel-order
 * destination, passing the given Bundle. create copies the captured view and args into a new
 * instance bound to a fresh completion, and invoke runs that copy at once. invokeSuspend then
 * navigates in a single step with no suspension and returns Unit.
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
    c = "com.renmetix.androidcore.content.ContentNavigation$openChannelOrderView$2",
    f = "ContentNavigation.kt", l = {}, m = "invokeSuspend"
)
public final class OpenChannelOrderAction
    extends SuspendLambda
    implements Function2<Object, Object, Object> {

    public final View view;

    public final Bundle args;

    public OpenChannelOrderAction(
        final View view,
		final Bundle args,
        final Continuation continuation
    ) {
        // The 2 is the arity of the block, matching the Function2 it implements.
        super(2, continuation);
        this.view = view;
		this.args = args;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The incoming value is ignored, and only the view, the args and the new completion carry
        // over into the copy.
        return (Continuation<Unit>)(Continuation)(new OpenChannelOrderAction(view, args, completion));
    }

    @Override
	public final Object invoke(final Object value, final Object completion) {
		return ((OpenChannelOrderAction)(Object)create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

    @Override
	public final Object invokeSuspend(final Object result) {
		a1_2.Y(result);
		// The same args Bundle reference is handed to every copy made by create and then to
		// navigate, so a change to it after construction is seen here.
		FragmentUtils.navigate(
			CommonUtils.findNavController(view),
			R.id.to_channelOrderFragment,
			args
		);
		return Unit.INSTANCE;
	}
}
