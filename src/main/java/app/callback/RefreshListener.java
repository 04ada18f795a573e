package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The refresh listener a binding sets on its swipe-refresh layout: hands each pull to refresh back to the binding,
 * which runs the layout's refresh expression.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface Callback {
        void onRefresh();
    }

    final Callback callback;

    public RefreshListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        callback.onRefresh();
    }
}
