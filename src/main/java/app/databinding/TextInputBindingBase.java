/*
 * Holds what a table row binding with one EditText shares: the input view, the EditKeyValueRow it
 * shows and three further public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import app.profile.items.EditKeyValueRow;

/**
 * A table row with one text input. A concrete subclass does the rebinding.
 */
public abstract class TextInputBindingBase extends ViewDataBinding {
    public final EditText editText;
    public androidx.databinding.k_2 observablestring;
    public androidx.databinding.j_2 observableflag;
    public androidx.databinding.k_2 observabletype;
    public EditKeyValueRow item;

    public TextInputBindingBase(Object bindingComponent, View root, EditText editText) {
        // Passes 4 as the count of observables that the base binding tracks.
        super(bindingComponent, root, 4);
        this.editText = editText;
    }
}
