package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.birthdays.BirthdaysViewModel;

import com.renmetix.androidcore.grid.PagedGridView;

/**
 * Base binding of birthdays_master: the search field and the grid of birthday profiles. A concrete
 * subclass does the binding pass.
 */
public abstract class BirthdaysMasterLayoutBinding extends ViewDataBinding {
    public final SearchView searchView;
    public final PagedGridView profilesGrid;
    public BirthdaysViewModel viewModel;

    protected BirthdaysMasterLayoutBinding(Object bindingComponent, View root, SearchView searchView, PagedGridView profilesGrid) {
        super(bindingComponent, root, 1);
        this.searchView = searchView;
        this.profilesGrid = profilesGrid;
    }

    public abstract void setViewModel(BirthdaysViewModel viewModel);
}
