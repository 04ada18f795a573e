/*
 * Abstract base for the notification center screen binding. It holds a coordinator root, a frame
 * container, a TableView and a SwipeRefreshLayout, and passes 3 as the local field count so
 * subclasses can observe three values. Subclasses implement setViewModel for a
 * NotificationCenterViewModel, and inflate builds the binding from the
 * fragment_notification_center layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications4.NotificationCenterViewModel;

import com.renmetix.androidcore.engine.table.TableView;

public abstract class TableScreenBinding extends ViewDataBinding {
    public static final int VIEW_INDEX = 0;

    public NotificationCenterViewModel viewModel;

    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout containerLayout;
    public final TableView tableView;
    public final SwipeRefreshLayout refreshLayout;

    public TableScreenBinding(Object obj, View view, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TableView tableView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 3);
        this.coordinatorLayout = coordinatorLayout;
        this.containerLayout = frameLayout;
        this.tableView = tableView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(NotificationCenterViewModel notificationCenterViewModel);

    /**
     * Passes no DataBindingComponent; with attachToRoot true the inflated view is added to root,
     * following the usual LayoutInflater rule.
     */
    public static TableScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_notification_center, root, attachToRoot, null);
    }
}
