/*
 * Abstract data-binding base for a layout whose root is a CoordinatorLayout. It holds a
 * PreferenceLoaderViewModel variable that concrete bindings must accept through setViewModel, and
 * it tells the superclass of one observable local field.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.PreferenceLoaderViewModel;

public abstract class BaseBinding3 extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public PreferenceLoaderViewModel viewModel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public BaseBinding3(Object bindingComponent, View view, CoordinatorLayout layout) {
        super(bindingComponent, view, 1);
        this.rootLayout = layout;
    }

    public abstract void setViewModel(PreferenceLoaderViewModel viewModel);
}
