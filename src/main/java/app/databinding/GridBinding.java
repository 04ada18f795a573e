/*
 * Declares the views of the channel list layout (a grid, a coordinator, a button and an
 * empty-state text) together with the ChannelListViewModel variable, which subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.StandardGridView;

public abstract class GridBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public GridBinding(Object bindingComponent, View root, StandardGridView gridView, CoordinatorLayout coordinator, Button button, TextView emptyText) {
        // Reserves two local observer slots for the subclass's observables.
        super(bindingComponent, root, 2);
        this.gridView = gridView;
        this.coordinator = coordinator;
        this.button = button;
        this.emptyText = emptyText;
    }

    public final StandardGridView gridView;
    public final CoordinatorLayout coordinator;
    public final Button button;
    /** Shown while the list is empty. */
    public final TextView emptyText;
    public app.channellist.ChannelListViewModel viewModel;

    public abstract void setViewModel(app.channellist.ChannelListViewModel viewModel);

    /**
     * Inflates fragment_channel_list with the default binding component and returns the binding
     * the library creates for that layout, typed as GridBinding.
     */
    public static GridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_channel_list, root, attachToRoot, null);
    }
}
