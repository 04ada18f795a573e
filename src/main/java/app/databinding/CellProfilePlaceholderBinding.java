/*
 * Binds a layout with no variables and no observed fields, so a bind pass only clears its dirty
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.afklmeventapp.R;

/**
 * Binds cell_profile_placeholder, the row a profile grid shows for a profile not loaded yet: a fixed layout with
 * no variables and nothing to bind.
 */
public final class CellProfilePlaceholderBinding extends ViewDataBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public CellProfilePlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CellProfilePlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observable local fields, matching onFieldChange, which returns false for every
        // change.
        super(bindingComponent, root, 0);
        ((View) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id belongs to this layout, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the pending state changes; no view is touched.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the sole bit used, set to mark the binding pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
