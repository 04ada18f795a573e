package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A quiz answer button (table_quiz_answer_item) bound to its answer item. A concrete subclass
 * does the rebinding.
 */
public abstract class ButtonBindingBase extends ViewDataBinding {
    public Object viewModel;

    public ButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
