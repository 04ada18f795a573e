package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_basic_table: the table the screen's rows are shown in. A concrete
 * subclass does the binding pass.
 */
public abstract class FragmentBasicTableBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentBasicTableBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
