/*
 * Abstract data-binding base holding view references. The first constructor reserves numBindings
 * observed slots and stores the given view, while the second reserves none.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public Object primaryView;

    public ItemBinding(Object component, View root_view, int numBindings, View loggy) {
        super(component, root_view, numBindings);
        primaryView = loggy;
    }

    public Object secondaryView;

    public ItemBinding(View loading, Object component) {
        super(component, loading, 0);
    }
}
