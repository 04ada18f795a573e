/*
 * Abstract binding for a debug-info screen whose root is a CoordinatorLayout, holding a
 * DebugInfoViewModel variable and one observable field slot. inflate loads the fragment_app_debug
 * layout through ViewDataBinding.inflateInternal without a binding component.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.debug.DebugInfoViewModel;

public abstract class CoordinatorBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public DebugInfoViewModel viewModel;

    public final CoordinatorLayout coordinator;

    public CoordinatorBinding(Object bindingComponent, View root, CoordinatorLayout coordinator) {
        super(bindingComponent, root, 1);
        this.coordinator = coordinator;
    }

    public abstract void setViewModel(DebugInfoViewModel viewModel);

    public static CoordinatorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.renmetix.afklmeventapp.R.layout.fragment_app_debug, root, attachToRoot, null);
    }
}
