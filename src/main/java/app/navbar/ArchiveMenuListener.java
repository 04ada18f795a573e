/*
 * Handles a click in the conversation popup menu by launching ArchiveConversationTask for the held
 * conversation as a coroutine that the click does not wait for. Only the item at order 0 is acted
 * on, which is the single archive or unarchive entry ConversationMenuClick adds.
 */
package app.navbar;

import android.view.MenuItem;
import android.widget.PopupMenu;

import context.ConversationContext;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ConversationContext context;
    public ArchiveMenuListener(ConversationContext conversationContext) {
        this.context = conversationContext;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ConversationContext conversationContext = this.context;
        Intrinsics.checkNotNullParameter(conversationContext, "$conversationContext");
        // Any item other than order 0 returns false, so the click is left unconsumed and nothing
        // is launched.
        if (menuItem.getOrder() != 0) {
            return false;
        }
        CoroutineContext dispatcher = rk.l0_2.c;
        // The task gets the conversation and a null continuation, and becomes the coroutine body
        // started below.
        ArchiveConversationTask createCoroutine = new ArchiveConversationTask(conversationContext, null);
        // Launches the task as a standalone coroutine on the IO dispatcher
        if ((2 & 1) != 0) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        // Here 2 & 1 is 0, so the dispatcher chosen above is kept, and 2 & 2 is 2, so start
        // becomes 1.
        int start;
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext coroutineContext = rk.w_2.a(EmptyCoroutineContext.INSTANCE, dispatcher, true);
        kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = rk.l0_2.a;
        // The default scheduler is added only when the merged context lacks a
        // ContinuationInterceptor and is not already that scheduler, so the task always ends up
        // with a dispatcher.
        if (coroutineContext != defaultScheduler && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(defaultScheduler);
        }
        // With start at 1, the else branch is the one that creates the coroutine here.
        rk.a_2<Unit> coroutine;
        if (start == 2) {
            coroutine = new rk.k1(coroutineContext, createCoroutine);
        } else {
            coroutine = new rk.r1_2(coroutineContext, true);
        }
        // The coroutine is started and not kept, so the handler returns true at once without
        // waiting for the task.
        coroutine.k0(start, coroutine, createCoroutine);
        return true;
    }
}
