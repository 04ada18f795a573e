/*
 * Abstract binding base for an icon layout: it holds the ImageView and exposes public item and
 * barStyle fields beside abstract setters for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.navbar.BarStyle;
import app.navbar.NavBarItem;

public abstract class IconBinding extends ViewDataBinding {
    public IconBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
    }
    // variables
    public abstract void setItem(NavBarItem.IconButtonItem Item);
    public abstract void setState(BarStyle State);
    public final ImageView imageView;
    public NavBarItem.IconButtonItem item;
    public BarStyle barStyle;
}
