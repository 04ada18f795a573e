/*
 * Shows or hides an inherited progress bar according to a loading flag on a CoreApplicationModel.
 * setViewModel stores the model and marks bit 2, the observable returned by getLoadingObservable
 * marks bit 1 through onFieldChange, and invalidateAll marks bit 4. Any of these schedules
 * executeBindings, which re-registers the observable and passes its value to setVisible, and a
 * missing model or observable counts as not loading.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.j_2;

import app.core.CoreApplicationModel;
import app.ui.BindingPropertiesKt;

public final class ProgressBarBinding extends ProgressBinding {
    public long dirtyFlags;

    public ProgressBarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    /**
     * bindings holds the views that mapBindings found: slot 0 is the FrameLayout root and slot 1
     * is the progress bar passed up as the inherited field.
     */
    private ProgressBarBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ProgressBar) bindings[1]);
        this.dirtyFlags = -1L;
        this.progressBar.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the view model; any other id returns false and changes nothing.
        if (2 != variableId) {
            return false;
        }
        setViewModel((CoreApplicationModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(CoreApplicationModel coreApplicationModel) {
        this.viewModel = coreApplicationModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CoreApplicationModel coreApplicationModel = this.viewModel;
        androidx.databinding.ObservableBoolean loadingField = null;
        // All three bits share this one path. For example, with flags 2 after setViewModel, the
        // new model's observable replaces the old registration on local field 0 and its current
        // value is shown.
        long changed = flags & 7;
        boolean loading = false;
        if (changed != 0) {
            if (coreApplicationModel != null) {
                loadingField = coreApplicationModel.getLoadingObservable();
            }
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                loading = loadingField.get();
            }
        }
        if (changed != 0) {
            // With no model or no observable, loading stays false, so setVisible always receives a
            // definite value.
            BindingPropertiesKt.setVisible(this.progressBar, loading);
        }
    }
}
