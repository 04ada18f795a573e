/*
 * Holds the views of the fragment_magazine layout: the paged grid, its coordinator, a floating
 * button and the swipe-refresh wrapper. It also keeps the MagazineViewModel, which the concrete
 * subclass receives through setViewModel. inflate builds the binding through data binding's
 * inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedGridView;

import app.magazine.MagazineViewModel;

public abstract class PagedGridBinding extends ViewDataBinding {
    public static final int defaultMode = 0;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton floatingButton;
    public final PagedGridView gridView;
    public final SwipeRefreshLayout refreshLayout;
    public MagazineViewModel viewModel;

    public abstract void setViewModel(MagazineViewModel magazineViewModel);

    public PagedGridBinding(Object obj, View root, PagedGridView gridView, CoordinatorLayout coordinatorLayout, FloatingActionButton floatingButton, SwipeRefreshLayout refreshLayout) {
        // The base class is told this layout has 4 observed local fields.
        super(obj, root, 4);
        this.gridView = gridView;
        this.coordinatorLayout = coordinatorLayout;
        this.floatingButton = floatingButton;
        this.refreshLayout = refreshLayout;
    }

    public static PagedGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing null as the component means the default component is used, and the concrete
        // subclass comes from data binding's registry for this layout.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_magazine, root, attachToRoot, null);
    }
}
