/*
 * Base binding for the messenger conversation list. It holds the grid view, declares the
 * view-model setter that a subclass implements, and inflates messenger_master through the
 * data-binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.conversation.controls.DetectedActivityViewModel;
import com.renmetix.androidcore.grid.PagedRowsView;

/**
 * The messenger's conversation list (messenger_master): the rows of conversations. A concrete
 * subclass does the rebinding.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public final PagedRowsView conversationsGrid;

    /**
     * The subclass passes in how many observable slots it needs.
     */
    public ContainerBinding(Object bindingComponent, View root, int localFieldCount, PagedRowsView conversationsGrid) {
        super(bindingComponent, root, localFieldCount);
        this.conversationsGrid = conversationsGrid;
    }

    public abstract void setViewModel(DetectedActivityViewModel value);

    public static ContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The null argument means no DataBindingComponent; the library builds the binding that
        // belongs to messenger_master.
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.messenger_master, root, attachToRoot, null);
    }
}
