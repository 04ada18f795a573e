/*
 * Holds a tab badge row's TextView and root layout with one observable field; the TabBadge item
 * stays null until a subclass's setItem stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tabs.TabBadge;

public abstract class ListItemBinding extends ViewDataBinding {
    public TabBadge item;
    public final TextView badgeView;
    public final ConstraintLayout rootLayout;

    public ListItemBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout) {
        super(obj, view, 1);
        this.badgeView = textView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setItem(TabBadge tabBadge);
}
