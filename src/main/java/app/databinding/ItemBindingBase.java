package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A list item bound to one item model and, for most rows, one value view (a text, a rating bar, an
 * image). Each concrete subclass casts both to its own types.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final View valueView;
    public Object item;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, View valueView) {
        super(bindingComponent, root, localFieldCount);
        this.valueView = valueView;
    }
}
