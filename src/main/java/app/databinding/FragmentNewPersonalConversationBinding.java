/*
 * Holds the fragment_new_personal_conversation views, fixed at construction, plus a
 * NewGroupConversationPlugin view model field. Setting the model is left to the abstract
 * setViewModel, and inflate builds the binding from the layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import app.plugin.conversation.NewGroupConversationPlugin;
import com.renmetix.androidcore.grid.PagedGridView;

/**
 * A new personal conversation (fragment_new_personal_conversation): the search bar with its icon and hint over the results grid. A concrete subclass does the rebinding.
 */
public abstract class FragmentNewPersonalConversationBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout searchBar;
    public final ImageView searchIcon;
    public final TextView searchHint;
    public final PagedGridView resultsGrid;
    public final SearchView searchView;

    public FragmentNewPersonalConversationBinding(Object bindingComponent, View root, CoordinatorLayout rootLayout, ConstraintLayout searchBar, ImageView searchIcon, TextView searchHint, PagedGridView resultsGrid, SearchView searchView) {
        // Reserves two local registration ids for the subclass's observed sources.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.searchBar = searchBar;
        this.searchIcon = searchIcon;
        this.searchHint = searchHint;
        this.resultsGrid = resultsGrid;
        this.searchView = searchView;
    }

    /**
     * Set by the subclass's setViewModel and read during its binding passes.
     */
    public NewGroupConversationPlugin viewModel;

    public abstract void setViewModel(NewGroupConversationPlugin value);

    public static FragmentNewPersonalConversationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding created for it, with no
        // binding component supplied.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_new_personal_conversation, root, attachToRoot, null);
    }
}
