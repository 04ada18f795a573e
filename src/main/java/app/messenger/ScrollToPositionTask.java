/*
 * Runnable that scrolls the binding's messageList to a position fixed when the task is built, so
 * the same position is used whenever run executes.
 */
package app.messenger;

import app.databinding.PagedListBinding;

public final class ScrollToPositionTask implements Runnable {
    public final PagedListBinding host;
    public final int position;

    public ScrollToPositionTask(final PagedListBinding host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        final PagedListBinding host = this.host;
        final int position = this.position;
        host.messageList.scrollToPosition(position);
    }
}
