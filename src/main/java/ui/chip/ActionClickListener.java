/*
 * Click listener whose behavior is picked by an integer kind fixed at construction: kinds 0 and 1
 * treat target as a Function1 and call it with the clicked view, while any other kind treats
 * target as a MessengerFragment and starts an undo on its view model. A target of the wrong type
 * for its kind fails with a ClassCastException at click time. ToolbarButton's LabelView uses kind
 * 1.
 */
package ui.chip;

import android.view.View;

import androidx.fragment.app.w0_2;

import app.conversation.controls.DetectedActivityViewModel;
import app.conversation.controls.UndoDeleteConversation;

import ci.Intrinsics;

import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import kotlin.jvm.functions.Function1;

import rk.Dispatchers;
import kotlinx.coroutines.Job;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds either a Function1 or a MessengerFragment, depending on kind.
     */
    public final Object target;

    public final int kind;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onClick(View v) {
        switch (kind) {
            case 1:
                Function1 callback = (Function1) target;
                int init = ToolbarButton.LabelView.DEFAULT_GRAVITY;
                callback.invoke(v);
                break;
            case 0:
                callback = (Function1) target;
                init = ArticleToolBarView.DEFAULT_INT;
                callback.invoke(v);
                break;
            default:
                // A missing view model makes the click end in an exception instead of silently
                // doing nothing.
                DetectedActivityViewModel viewModel = ((MessengerFragment) target).viewModel;
                if (viewModel == null) {
                    Intrinsics.n("viewModel");
                    throw null;
                }
                // Any running recognition job is cancelled before the undo starts, so the two do
                // not run together.
                Job job = viewModel.recognitionJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Each click creates a fresh UndoDeleteConversation for this view model, inside
                // the block handed to w0_2.S.
                w0_2.S(h5.a_2.A(viewModel), h5.a_2.A(viewModel).getCoroutineContext().plus(Dispatchers.c), (scope, continuation) -> new UndoDeleteConversation(viewModel).invokeSuspend((kotlin.coroutines.Continuation) continuation), 2);
        }
    }
}
