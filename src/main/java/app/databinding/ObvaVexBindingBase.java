package app.databinding;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.androidcore.grid.PagedGridView;
import newgroup.NewGroupConversationViewModel;

/**
 * Picking group participants (fragment_new_group_conversation_participants): app bar, toolbar, search view and the results grid. A concrete subclass does the rebinding.
 */
public abstract class ObvaVexBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View divider;
    public final Toolbar toolbar;
    public final PagedGridView gridView;
    public final SearchView searchView;

    public ObvaVexBindingBase(Object bindingComponent, View root, AppBarLayout appBar, View divider, Toolbar toolbar, PagedGridView gridView, SearchView searchView) {
        super(bindingComponent, root, 5);
        this.appBar = appBar;
        this.divider = divider;
        this.toolbar = toolbar;
        this.gridView = gridView;
        this.searchView = searchView;
    }

    public NewGroupConversationViewModel viewModel;

    public abstract void setViewModel(NewGroupConversationViewModel value);
}
