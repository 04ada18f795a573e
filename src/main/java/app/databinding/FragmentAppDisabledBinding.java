package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_app_disabled, the screen the app shows when the device-integrity check fails: its
 * text is in the layout, so nothing is rebound.
 */
public final class FragmentAppDisabledBinding extends SimpleBaseBinding {

    public FragmentAppDisabledBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ((View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(com.renmetix.afklmeventapp.R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
