/*
 * Abstract base binding with two untyped slots. The first constructor reserves no observable
 * fields, and the second stores the given view in secondObject.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OneViewBinding extends ViewDataBinding {

    public Object firstObject;

    public Object secondObject;

    public OneViewBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public OneViewBinding(Object obj, View view, int localFieldCount, View secondView) {
        super(obj, view, localFieldCount);
        this.secondObject = secondView;
    }
}
