package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The refresh listener a binding sets on its SwipeRefreshLayout: hands each swipe back to the binding, which runs
 * the layout's refresh expression.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface Listener {
        void onRefresh();
    }

    final Listener listener;

    public OnRefreshListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh();
    }
}
