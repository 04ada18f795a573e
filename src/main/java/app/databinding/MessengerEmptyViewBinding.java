package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds messenger_empty_view, the messenger's empty state: nothing in the app inflates it by name
 * and it binds no variable, so only its root is mapped.
 */
public final class MessengerEmptyViewBinding extends SimpleBaseBinding {

    public MessengerEmptyViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
