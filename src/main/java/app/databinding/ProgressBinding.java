/*
 * Abstract binding base for a layout with one ProgressBar and a CoreApplicationModel field; a
 * subclass implements setViewModel, and the 1 given to ViewDataBinding reserves one observable
 * slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.CoreApplicationModel;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    public CoreApplicationModel viewModel;

    public ProgressBinding(Object bindingComponent, View view, ProgressBar progressBar) {
        super((Object) bindingComponent, view, 1);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable CoreApplicationModel viewModel);
}
