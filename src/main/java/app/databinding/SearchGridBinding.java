/*
 * Declares the fields of a layout with a coordinator, a paged grid and a search view, plus a
 * ProfilePage variable; a concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.groupedit.ProfilePage;

import com.renmetix.androidcore.grid.PagedGridView;

public abstract class SearchGridBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    // variables
    public ProfilePage mViewModel;
    // views
    public final CoordinatorLayout coordinator;
    public final PagedGridView gridView;
    public final SearchView searchView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchGridBinding(Object bindingComponent, View root
        , CoordinatorLayout coordinator
        , PagedGridView gridView
        , SearchView searchView
        ) {
        // The 2 reserves two observable slots for the subclass.
        super(bindingComponent, root, 2);
        this.coordinator = coordinator;
        this.gridView = gridView;
        this.searchView = searchView;
    }
    public abstract void setViewModel(ProfilePage ViewModel);
}
