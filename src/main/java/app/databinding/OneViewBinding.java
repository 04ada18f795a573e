package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OneViewBinding extends ViewDataBinding {

    public Object firstObject;

    public Object secondObject;

    /**
     * The first constructor reserves no local field slots and leaves both object fields null.
     */
    public OneViewBinding(View view, Object obj) {
        super(0, view, obj);
    }

    public OneViewBinding(Object obj, View view, int localFieldCount, View secondView) {
        super(localFieldCount, view, obj);
        this.secondObject = secondView;
    }
}
