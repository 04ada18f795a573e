/*
 * Abstract binding for a search screen with an app bar, toolbar, divider and table. It is driven
 * by a SearchViewModel through the abstract setViewModel and declares four observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import app.search4.SearchViewModel;

public abstract class ToolbarTableBinding extends ViewDataBinding
{
    public static final int DEFAULT_STATE;
    public final AppBarLayout appBar;
    public final View divider;
    public final Toolbar toolbar;
    public final TableView table;
    public SearchViewModel viewModel;
    
    public ToolbarTableBinding(final Object o, final View view, final AppBarLayout appBar, final View divider, final Toolbar toolbar, final TableView table) {
        super(o, view, 4);
        this.appBar = appBar;
        this.divider = divider;
        this.toolbar = toolbar;
        this.table = table;
    }
    
    public abstract void setViewModel(final SearchViewModel p0);
    
    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Inflates fragment_search_custom_filter with no binding component. The result is whatever
     * ViewDataBinding.inflateInternal builds for that layout, typed as this class through its
     * generic return.
     */
    public static ToolbarTableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_search_custom_filter, root, attachToRoot, null);
    }
}
