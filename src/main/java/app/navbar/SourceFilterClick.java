/*
 * Handles the source filter button. For a channel context it builds a popup menu anchored to the
 * clicked view and launches SourceFilterTask with that popup, the channel, the context and the
 * view. On any other context the click does nothing.
 */
package app.navbar;

import android.view.View;
import android.widget.PopupMenu;

import context.ChannelContext;
import context.ContextNode;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SourceFilterClick extends Lambda implements Function1 {
    public final ContextNode context;
    public SourceFilterClick(ContextNode contextNode) {
        super(1);
        this.context = contextNode;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        // The popup is created before the context check, so on a non-channel context it is built
        // and then dropped without being shown here.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        ContextNode contextNode = this.context;
        // A context of any other type becomes null and skips the launch below.
        if (!(contextNode instanceof ChannelContext)) {
            contextNode = null;
        }
        ChannelContext channelContext = (ChannelContext) contextNode;
        if (channelContext != null) {
            EmptyCoroutineContext emptyContext = null;
            // this.context is passed alongside the cast ChannelContext, and here both refer to the
            // same object.
            SourceFilterTask createCoroutine = new SourceFilterTask(channelContext, popupMenu, this.context, view, null);
            // Launches the task as a standalone coroutine with the default context and start mode
            if ((3 & 1) != 0) {
                emptyContext = EmptyCoroutineContext.INSTANCE;
            }
            int start;
            if ((3 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, emptyContext, true);
            kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = rk.l0_2.a;
            // The default scheduler is supplied when the merged context has no
            // ContinuationInterceptor of its own.
            if (coroutineContext != defaultScheduler && coroutineContext.get(ContinuationInterceptor.Key) == null) {
                coroutineContext = coroutineContext.plus(defaultScheduler);
            }
            rk.a_2<Unit> coroutine;
            if (start == 2) {
                coroutine = new rk.k1(coroutineContext, createCoroutine);
            } else {
                coroutine = new rk.r1_2(coroutineContext, true);
            }
            // The launch returns at once, and the click returns Unit whether or not a task was
            // started.
            coroutine.k0(start, coroutine, createCoroutine);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
