/*
 * A suspending two-argument block that opens the profile detail screen for a ContextNode.
 * invokeSuspend wraps the node's parcelable form in a NavDestinationVariables, stores it under
 * "navDestinationVariables" in a new Bundle, and navigates from the view's NavController. create
 * and invoke build a fresh copy with the same view and node and run it straight away. No step
 * suspends, so the block finishes with Unit on its first run.
 */
package content.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.a1_2;

import app.util3.CommonUtils;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.afklmeventapp.R;
import kotlin.jvm.functions.Function2;
import context.ContextNode;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import util.FragmentUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
    c = "com.renmetix.androidcore.content.ContentNavigation$handleSelectOnProfile$2",
    f = "ContentNavigation.kt",
    l = {},
    m = "invokeSuspend"
)
public final class OpenProfileAction
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ContextNode profileContext;
    public final View onView;

    @Override
    public final Object invokeSuspend(final Object result) {
        a1_2.Y(result);
        ContextNode context = profileContext;
        // A null profile context fails at this check, before any Bundle is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        // Only the context is supplied here, and the second argument of NavDestinationVariables is
        // always null.
        bundle.putParcelable(
                "navDestinationVariables",
                new NavDestinationVariables(context.toParcelable(), null)
        );
        FragmentUtils.navigate(
                CommonUtils.findNavController(onView),
                R.id.to_profileDetailFragment,
                bundle
        );
        return Unit.INSTANCE;
    }

    public OpenProfileAction(
            final View view,
            final ContextNode context,
            final Continuation continuation
    ) {
        super(2, continuation);
        // The constructor takes the view before the context, and create passes them back in that
        // same order.
        profileContext = context;
        onView = view;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        ContextNode context = profileContext;
        return (Continuation<Unit>)(Continuation)(new OpenProfileAction(
                onView,
                context,
                completion
        ));
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // The value argument is not used, since the copy's behaviour depends only on the captured
        // view and context.
        return ((OpenProfileAction)(Object)create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
