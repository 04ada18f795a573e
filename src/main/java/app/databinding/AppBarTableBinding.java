/*
 * Defines the view holder for an app bar, a toolbar and a table, plus the SearchViewModel they
 * show. The concrete binding, created through inflate, supplies setViewModel and the actual
 * binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.search4.SearchViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

public abstract class AppBarTableBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final AppBarLayout appBar;
    public final View contentView;
    public final Toolbar toolbar;
    public final TableView table;
    public SearchViewModel mViewModel;

    public AppBarTableBinding(Object _bindingComponent, View _root,
            AppBarLayout appBar, View contentView, Toolbar toolbar, TableView table) {
        // The 4 is the number of observable slots that the data-binding base class reserves for
        // this layout's concrete binding.
        super(_bindingComponent, _root, 4);
        this.appBar = appBar;
        this.contentView = contentView;
        this.toolbar = toolbar;
        this.table = table;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    /**
     * Inflates fragment_search_date_filter with no binding component, and passes attachToRoot
     * through unchanged. The data-binding runtime returns the binding class registered for that
     * layout.
     */
    public static AppBarTableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_search_date_filter, root, attachToRoot, null);
    }
}
