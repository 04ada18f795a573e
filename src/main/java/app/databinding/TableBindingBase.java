package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A table row or section bound to one main view (a text, an edit text, a checked text or the
 * table view itself) and one model. Each concrete subclass casts both to its own types.
 */
public abstract class TableBindingBase extends ViewDataBinding {
    public final View mainView;
    public Object model;

    public TableBindingBase(Object bindingComponent, View root, int localFieldCount, View mainView) {
        super(bindingComponent, root, localFieldCount);
        this.mainView = mainView;
    }
}
