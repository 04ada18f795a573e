package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.navbar.BarStyle;
import app.navbar.NavBarItem.ButtonMenuItem;

/**
 * A nav bar button (button_menu_item) bound to its ButtonMenuItem, with the bar's style as
 * handler. A concrete subclass does the rebinding.
 */
public abstract class InfoItem extends ViewDataBinding {
    public final Button button;
    public ButtonMenuItem item;

    public InfoItem(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 1);
        this.button = button;
    }

    public abstract void setItem(ButtonMenuItem item);

    public abstract void setHandler(BarStyle handler);
}
