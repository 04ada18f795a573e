package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes one or two views of its layout.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public Object dataObject;

    public final View primaryView;

    /**
     * Unlike primaryView, this is mutable and typed Object. The single-view constructor leaves it
     * null.
     */
    public Object secondaryView;

    /**
     * A single-view BaseBinding.
     */
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount,
                        View primaryView) {
        // localFieldCount is the number of observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
    }

    /**
     * A BaseBinding with a primary and a secondary view.
     */
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount,
                        View primaryView,
                        View secondaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
