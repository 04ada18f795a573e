/*
 * Abstract binding for the search channel filter screen: an app bar, a divider, a toolbar and a
 * TableView. Subclasses take a SearchViewModel through setViewModel, and the base reserves four
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.search4.SearchViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class TableToolbarBinding extends ViewDataBinding {

    /**
     * Always 0; it is fixed in the static initializer.
     */
    public static final int flag;

    public SearchViewModel mViewModel;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final View divider;
    /**
     * Main toolbar
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TableView table;

    static {
        flag = 0;
    }

    public TableToolbarBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, View divider, Toolbar toolbar, TableView table) {
        super(_bindingComponent, _root, 4);
        this.appBarLayout = appBarLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.table = table;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * Inflates the fragment_search_channel_filter layout without a binding component; attachToRoot
     * decides whether the inflated view joins root. The result is typed from this method's return
     * type, so a layout mapped to another binding would throw ClassCastException here.
     */
    public static TableToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_search_channel_filter, root, attachToRoot, null);
    }
}
