/*
 * One Observer class serves two roles, selected by constructor argument order. The (binding,
 * fragment) form gets kind 0 and watches a Spannable. Non-null text focuses the mentions box and
 * posts an IndexedRunnable with that text to run on the box's queue. It also hands the remote
 * config's actions and a MentionsObserver to a1_2.i. Null text clears focus. The (fragment,
 * binding) form gets kind 1. It uses the fragment's textWatcherAttached flag so that, once, it can
 * schedule a delayed PositionRunnable on the paged grid from the view model's replyCount.
 */
package app.comments3;

import android.text.Spannable;

import androidx.lifecycle.Observer;

import com.renmetix.androidcore.content.comments.CommentsFragment;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import actions.PositionRunnable;
import app.core.CoreLiveData;
import app.databinding.FeedBinding;
import tasks.IndexedRunnable;
import ui.MentionsObserver;

public final class CommentsTextObserver implements Observer {
    public final int kind;
    public final CommentsFragment fragment;
    public final FeedBinding binding;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                FeedBinding binding = this.binding;
                CommentsFragment fragment = this.fragment;
                Spannable spannable = (Spannable) object;
                // Null text takes the else branch, which only clears focus.
                if (spannable != null) {
                    binding.mentionsEditText.requestFocus();
                    // Posting defers the runnable to the edit text's message queue, so it runs
                    // after this callback and after the focus request above returns.
                    binding.mentionsEditText.post(new IndexedRunnable(1, binding, spannable));
                    CommentsViewModel viewModel = fragment.viewModel;
                    CoreLiveData liveData = viewModel.context.getRemoteConfig();
                    MentionsEditText editText = binding.mentionsEditText;
                    MentionsObserver observer = new MentionsObserver(editText);
                    androidx.lifecycle.a1_2.i(liveData.actions, observer);
                } else {
                    binding.mentionsEditText.clearFocus();
                }
                return;
            }
            default: {
                CommentsFragment fragment = this.fragment;
                FeedBinding binding = this.binding;
                // Runs only on the first update.
                if (!fragment.textWatcherAttached) {
                    // The flag is set before replyCount is checked. A null replyCount on the first
                    // update therefore means no scroll is ever scheduled by this observer.
                    fragment.textWatcherAttached = true;
                    CommentsViewModel viewModel = fragment.viewModel;
                    Number replyCount = viewModel.replyCount;
                    if (replyCount != null) {
                        int count = replyCount.intValue();
                        // The count and the fixed index 1 go to PositionRunnable, which runs on
                        // the grid 500 ms after posting.
                        binding.pagedGrid.postDelayed(new PositionRunnable(count, 1, binding), 500L);
                    }
                }
                return;
            }
        }
    }

    /**
     * Fragment first gives kind 1 here, the reverse of CommentsObserver's ordering.
     */
    public CommentsTextObserver(CommentsFragment commentsFragment, FeedBinding feedBinding) {
        this.kind = 1;
        this.fragment = commentsFragment;
        this.binding = feedBinding;
    }

    /**
     * Binding first gives kind 0, the Spannable-handling role.
     */
    public CommentsTextObserver(FeedBinding feedBinding, CommentsFragment commentsFragment) {
        this.kind = 0;
        this.binding = feedBinding;
        this.fragment = commentsFragment;
    }
}
