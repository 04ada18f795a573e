package actions;

import app.databinding.FeedBinding;

/**
 * Scrolls the comments list of a feed screen to a row, e.g. to the replies of the comment the
 * screen was opened on. kind 1 is the comments list (pagedGrid).
 */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final FeedBinding binding;

    public PositionRunnable(int position, int kind, FeedBinding binding) {
        this.position = position;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        this.binding.pagedGrid.scrollToPosition(this.position);
    }
}
