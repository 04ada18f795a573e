package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.PreferencesEditorViewModel;

/**
 * Base binding for a screen whose root is a coordinator layout. Subclasses bind a
 * PreferencesEditorViewModel through setViewModel.
 */
public abstract class CoordinatorBinding2 extends ViewDataBinding {
    public static final int VIEW_INDEX = 0;

    public final CoordinatorLayout coordinatorLayout;
    public PreferencesEditorViewModel viewModel;

    public CoordinatorBinding2(Object obj, View view, CoordinatorLayout coordinatorLayout) {
        super(obj, view, 2);
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void setViewModel(PreferencesEditorViewModel preferencesEditorViewModel);
}
