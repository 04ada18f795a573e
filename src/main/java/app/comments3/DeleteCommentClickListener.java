/*
 * Any click delivered to this dialog listener starts a coroutine that runs DeleteCommentCoroutine
 * with the view model, the comment context and the hard-delete flag. The button index n2 is not
 * consulted. The listener itself only picks the coroutine context, builds the coroutine object and
 * starts it. The deletion work lives in the block.
 */
package app.comments3;

import android.content.DialogInterface;

import context.CommentContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import rk.AbstractCoroutine;
import rk.CoroutineContextKt;
import rk.Dispatchers;
import rk.LazyStandaloneCoroutine;
import rk.StandaloneCoroutine;
import kotlin.Unit;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    public final CommentsViewModel viewModel;
    public final CommentContext deleteContext;
    public final boolean hardDelete;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        CommentsViewModel viewModel = this.viewModel;
        CommentContext context = this.deleteContext;
        boolean hardDelete = this.hardDelete;
        CoroutineContext dispatcher = Dispatchers.IO;
        DeleteCommentCoroutine block = new DeleteCommentCoroutine(viewModel, context, hardDelete, null);
        // Because 2 & 1 is 0, this branch does not run and the dispatcher stays Dispatchers.IO.
        if ((2 & 1) != 0) {
            dispatcher = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        // 2 & 2 is 2, so start is set to 1 here.
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        // Fall back to the default dispatcher when the context has no interceptor.
        CoroutineContext coroutineContext = CoroutineContextKt.foldCopies(EmptyCoroutineContext.INSTANCE, dispatcher, true);
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // A context that already carries an interceptor, such as IO, keeps it, and Default is not
        // added.
        if (coroutineContext != defaultDispatcher && coroutineContext.get(ContinuationInterceptor.Key) == null) {
            coroutineContext = coroutineContext.plus(defaultDispatcher);
        }
        AbstractCoroutine<Unit> coroutine;
        // With start at 1 this picks StandaloneCoroutine, built with the merged context and true.
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(coroutineContext, block);
        } else {
            coroutine = new StandaloneCoroutine(coroutineContext, true);
        }
        // The block receives viewModel, context and hardDelete from its constructor. Its trailing
        // null argument is passed as is.
        coroutine.start(start, coroutine, block);
    }

    public DeleteCommentClickListener(CommentsViewModel commentsViewModel, CommentContext commentContext, boolean bl) {
        this.viewModel = commentsViewModel;
        this.deleteContext = commentContext;
        this.hardDelete = bl;
    }
}
