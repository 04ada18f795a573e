/*
 * Declares the binding shape for a layout with a PagedGridView, a CoordinatorLayout and a
 * SwipeRefreshLayout, plus an ArticleViewModel variable set through the abstract setViewModel. The
 * constructor reserves two observable slots with the ViewDataBinding superclass.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.agenda.ArticleViewModel;

import com.renmetix.androidcore.grid.PagedGridView;

public abstract class RefreshGridBinding extends ViewDataBinding {
    public final PagedGridView gridView;
    public final CoordinatorLayout coordinatorLayout;
    public final SwipeRefreshLayout refreshLayout;

    public ArticleViewModel viewModel;

    public RefreshGridBinding(Object bindingComponent, View view, PagedGridView gridView, CoordinatorLayout coordinatorLayout, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, 2);
        this.gridView = gridView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(ArticleViewModel viewModel);
}
