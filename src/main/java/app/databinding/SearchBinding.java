/*
 * Holds a search screen's rows view, SearchView and CoordinatorLayout, with a SearchPresenter
 * stored through the abstract setSearchModel; the base tracks two observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import bookmarks.SearchPresenter;

import com.renmetix.androidcore.grid.PagedRowsView;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final PagedRowsView rowsView;
    public final SearchView searchView;
    public final CoordinatorLayout coordinator;
    public SearchPresenter presenter;

    /**
     * The parameter order puts the coordinator before searchView, unlike the field declarations.
     */
    public SearchBinding(Object obj, View view, PagedRowsView pagedRowsView, CoordinatorLayout coordinatorLayout, SearchView searchView) {
        super(obj, view, 2);
        this.rowsView = pagedRowsView;
        this.coordinator = coordinatorLayout;
        this.searchView = searchView;
    }

    public abstract void setSearchModel(SearchPresenter searchPresenter);
}
