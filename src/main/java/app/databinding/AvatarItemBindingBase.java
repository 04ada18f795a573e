package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navbar.CustomNavBar;

/**
 * The greeting nav bar (greeting_nav_bar): an avatar with a title and a subtitle, bound to a
 * CustomNavBar. A concrete subclass does the rebinding.
 */
public abstract class AvatarItemBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public CustomNavBar customNavBar;

    public AvatarItemBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 3);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
