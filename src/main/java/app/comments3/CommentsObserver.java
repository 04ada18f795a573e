/*
 * One Observer class serves two roles, selected by which constructor built it. With (fragment,
 * binding) it watches an Integer and compares it with the view model's pendingEditId. It decides
 * from that whether the paged grid should be flagged for layout. With (binding, fragment) it
 * focuses the mentions text box on any change. It then passes the remote config's actions and a
 * new MentionsObserver for that box to a1_2.i. Both roles read and write state on the fragment's
 * view model.
 */
package app.comments3;

import androidx.lifecycle.Observer;

import com.renmetix.androidcore.content.comments.CommentsFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import context.CommentContext;
import context.ContextNode;
import app.core.CoreLiveData;
import app.databinding.FeedBinding;
import ui.MentionsObserver;

public final class CommentsObserver implements Observer {
    public final int kind;
    public final CommentsFragment fragment;
    public final FeedBinding binding;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                CommentsFragment fragment = this.fragment;
                FeedBinding binding = this.binding;
                Integer value = (Integer) object;
                CommentsViewModel viewModel = fragment.viewModel;
                int newValue = value;
                Integer pendingEditId = viewModel.pendingEditId;
                boolean isEditMode;
                // A stored id means this is a later update: act only if the value grew. For
                // example, stored 3 and new 5 gives true and stores 5; a repeat of 5 then gives
                // false.
                if (pendingEditId != null) {
                    isEditMode = newValue > pendingEditId.intValue();
                    viewModel.pendingEditId = newValue;
                } else {
                    ContextNode context = viewModel.context;
                    // With no stored id and a highlighted CommentContext, pendingEditId stays
                    // null. Every update then takes this true branch while that holds.
                    if (!(context instanceof CommentContext) || !((CommentContext) context).highlighted) {
                        viewModel.pendingEditId = newValue;
                        isEditMode = false;
                    } else {
                        isEditMode = true;
                    }
                }
                // The grid flags below are touched only when the value grew, or when the
                // highlighted case applies.
                if (!isEditMode) return;
                PagedGridView pagedGrid = binding.pagedGrid;
                // Scroll suppression follows the view model's isEditMode, not the local decision
                // above.
                pagedGrid.scrollSuppressed = fragment.viewModel.isEditMode;
                pagedGrid.layoutPending = true;
                return;
            }
            default: {
                FeedBinding binding = this.binding;
                CommentsFragment fragment = this.fragment;
                binding.mentionsEditText.requestFocus();
                CommentsViewModel viewModel = fragment.viewModel;
                CoreLiveData liveData = viewModel.context.getRemoteConfig();
                MentionsEditText editText = binding.mentionsEditText;
                MentionsObserver observer = new MentionsObserver(editText);
                androidx.lifecycle.a1_2.i(liveData.actions, observer);
                return;
            }
        }
    }

    /**
     * The argument order alone selects the role: fragment first gives kind 0.
     */
    public CommentsObserver(CommentsFragment commentsFragment, FeedBinding feedBinding) {
        this.kind = 0;
        this.fragment = commentsFragment;
        this.binding = feedBinding;
    }

    /**
     * Binding first gives kind 1, the focus-and-mentions role.
     */
    public CommentsObserver(FeedBinding feedBinding, CommentsFragment commentsFragment) {
        this.kind = 1;
        this.binding = feedBinding;
        this.fragment = commentsFragment;
    }
}
