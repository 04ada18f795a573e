/*
 * Abstract base for view bindings that holds a bound item and up to three child views, and passes
 * the binding component, root view and an int on to ViewDataBinding. Each constructor fills
 * firstView, secondView and thirdView from its arguments in its own order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {
    public Object item;
    public final View firstView;
    public final View secondView;
    public Object thirdView;

    public AbstractBinding(Object bindingComponent, View view, int i, View view1, View view2, View view3) {
        super(bindingComponent, view, i);
        this.firstView = view1;
        this.secondView = view2;
        this.thirdView = view3;
    }

    /**
     * Unlike the first overload, view1 goes to secondView and view2 goes to firstView.
     */
    public AbstractBinding(Object bindingComponent, View view, int i, View view1, TextView view2, TextView view3) {
        super(bindingComponent, view, i);
        this.secondView = view1;
        this.firstView = view2;
        this.thirdView = view3;
    }

    /**
     * thirdView is not assigned here, so it stays null.
     */
    public AbstractBinding(Object bindingComponent, View view, ImageView view1, View view2) {
        super(bindingComponent, view, 0);
        this.secondView = view1;
        this.firstView = view2;
    }

    public AbstractBinding(Object bindingComponent, View view, ImageView view1, ConstraintLayout layout, TextView view2) {
        super(bindingComponent, view, 2);
        this.secondView = view1;
        this.thirdView = layout;
        this.firstView = view2;
    }
}
