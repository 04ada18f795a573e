/*
 * Shared base for bindings that expose a primary view, an optional secondary slot and an untyped
 * model; the constructor taking a ViewGroup leaves secondaryView null.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public Object model;
    public final View mainView;
    public Object secondaryView;

    public BaseBinding(Object obj, View view, int i, View view2, Object obj2) {
        super(obj, view, i);
        this.mainView = view2;
        this.secondaryView = obj2;
    }

    public BaseBinding(Object obj, View view, int i, ViewGroup viewGroup) {
        super(obj, view, i);
        this.mainView = viewGroup;
    }
}
