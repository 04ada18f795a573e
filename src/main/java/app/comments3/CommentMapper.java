/*
 * A single Function whose behaviour is chosen by kind, sharing state with the CommentsViewModel it
 * holds. Kind 0 maps one CommentWithProfiles to a CommentItem. Along the way it adds the author
 * uid to the view model's requestedProfiles. Any other kind passes a list through unchanged.
 * Before returning it, it clears the view model's firstVisible flag once, may post an error event,
 * and calls syncProfiles.
 */
package app.comments3;

import java.util.List;

import androidx.arch.core.util.Function;
import app.content.CommentWithProfiles;
import context.CommentContext;
import app.comments.CommentItem;

public final class CommentMapper implements Function {
    public final int kind;
    public final CommentsViewModel viewModel;

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                CommentsViewModel viewModel = this.viewModel;
                CommentWithProfiles comment = (CommentWithProfiles) object;
                CommentItem item = null;
                // A null input yields a null item, and nothing is recorded in requestedProfiles.
                if (comment != null) {
                    String uid = comment.getComment().getUid();
                    if (uid != null) {
                        viewModel.requestedProfiles.add(uid);
                    }
                    CommentContext context = new CommentContext(comment.getComment(), comment.getProfile(), viewModel.context);
                    item = new CommentItem(context, viewModel.isEditMode, viewModel, null);
                }
                return item;
            }
            default: {
                CommentsViewModel viewModel = this.viewModel;
                List list = (List) object;
                // Boolean.TRUE.equals treats a null flag as false. Because the flag is then posted
                // false, only the first list after it was set reaches the size check.
                if (Boolean.TRUE.equals(viewModel.getFirstVisible().getValue())) {
                    viewModel.getFirstVisible().postValue(false);
                    // The null error event is posted only when the list holds exactly one element,
                    // never for null or empty lists.
                    if (list != null && list.size() == 1) {
                        viewModel.getErrorEvents().postValue(null);
                    }
                }
                // Runs on every list, whether or not the flag was set.
                viewModel.syncProfiles();
                return list;
            }
        }
    }

    public CommentMapper(CommentsViewModel commentsViewModel, int n2) {
        this.kind = n2;
        this.viewModel = commentsViewModel;
    }
}
