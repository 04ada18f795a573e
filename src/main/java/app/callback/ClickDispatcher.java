package app.callback;

import android.view.View;

/**
 * The long-click listener a binding sets on one of its bound views: hands each long click back to
 * the binding, which runs the layout's long-click expression. The source id is the one the binding
 * gave that view.
 */
public final class ClickDispatcher implements View.OnLongClickListener {

    public interface ClickListener {
        boolean onLongClick(View view);
    }

    final ClickListener listener;
    final int sourceId;

    public ClickDispatcher(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onLongClick(view);
    }
}
