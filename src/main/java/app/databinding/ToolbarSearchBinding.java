/*
 * Abstract binding for a participant picker screen: an app bar with a toolbar and a search view, a
 * divider view and a paged grid, with a new-group-conversation view model as its bindable
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.grid.PagedGridView;

import newgroup.NewGroupConversationViewModel;

public abstract class ToolbarSearchBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @Bindable
    public NewGroupConversationViewModel viewModel;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final PagedGridView gridView;

    @NonNull
    public final SearchView searchView;

    /**
     * The navbarVisibility view is stored as the divider field; five observed local fields are
     * declared to ViewDataBinding.
     */
    public ToolbarSearchBinding(Object component, View root, AppBarLayout appBarLayout, View navbarVisibility,
            Toolbar toolbar, PagedGridView gridView, SearchView searchView) {
        super(component, root, 5);
        this.appBar = appBarLayout;
        this.divider = navbarVisibility;
        this.toolbar = toolbar;
        this.gridView = gridView;
        this.searchView = searchView;
    }

    public abstract void setViewModel(@Nullable NewGroupConversationViewModel viewModel);

    /**
     * Inflates the participants layout with a null binding component and casts the result to this
     * type.
     */
    public static ToolbarSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_new_group_conversation_participants, root, attachToRoot, null);
    }
}
