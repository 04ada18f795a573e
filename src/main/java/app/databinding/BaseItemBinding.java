/*
 * Abstract binding base that holds a welcome navigation bar item and a toolbar style
 * configuration, declares 3 observable field slots, and leaves the two setters for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.navbar.NavBarItem;
import app.navbar.ToolbarStyleConfig;

public abstract class BaseItemBinding extends ViewDataBinding {
    public NavBarItem.WelcomeBarItem item;
    public ToolbarStyleConfig viewModel;

    public BaseItemBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 3);
    }

    public abstract void setItem(NavBarItem.WelcomeBarItem item);

    public abstract void setViewModel(ToolbarStyleConfig viewModel);
}
