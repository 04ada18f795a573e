package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A basic table screen (fragment_basic_table): the scroll view and, inside it, the table's list of
 * sections (a TableView). A concrete subclass does the rebinding.
 */
public abstract class FragmentBasicTableBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public FragmentBasicTableBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    public abstract app.settings.BasicTableViewModel getViewModel();

    public abstract void setViewModel(app.settings.BasicTableViewModel viewModel);

    public static FragmentBasicTableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_basic_table, root, attachToRoot, null);
    }
}
