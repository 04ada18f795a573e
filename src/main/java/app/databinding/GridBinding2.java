/*
 * Abstract binding for a grid screen. It holds a grid view, a coordinator layout, a frame layout
 * and a swipe refresh layout, plus a latest reactions view model that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reactions.viewmodel.LatestReactionsViewModel;

import com.renmetix.androidcore.grid.StandardGridView;

public abstract class GridBinding2 extends ViewDataBinding {
    public static final int NONE = 0;

    public final StandardGridView gridView;

    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public LatestReactionsViewModel viewModel;

    public GridBinding2(Object obj, View view, StandardGridView standardGridView, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
        // 3 observable local fields are reserved in the base binding.
        super(obj, view, 3);
        this.gridView = standardGridView;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(LatestReactionsViewModel latestReactionsViewModel);
}
