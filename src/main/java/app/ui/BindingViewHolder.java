/*
 * Wraps a data binding as a RecyclerView holder that is also its own LifecycleOwner, so the
 * binding's observers follow this row's lifecycle. The adapters move the registry between STARTED
 * and CREATED as the row attaches and detaches.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding>
        extends RecyclerView.ViewHolder
        implements LifecycleOwner
{
    public final T binding;
    public final LifecycleRegistry lifecycleRegistry;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
