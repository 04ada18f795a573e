package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import app.profile.items.EditKeyValueRow;

/**
 * A table row with one edit field. A concrete subclass does the rebinding.
 */
public abstract class EditFieldBindingBase extends ViewDataBinding {
    public final EditText editText;
    public EditKeyValueRow viewModel;

    public EditFieldBindingBase(Object bindingComponent, View root, EditText editText) {
        super(bindingComponent, root, 4);
        this.editText = editText;
    }
}
