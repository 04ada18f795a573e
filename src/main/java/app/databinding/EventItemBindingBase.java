/*
 * Holds the eight views of the top bricks cell as the layout binder finds them, together with two
 * bindable variables that the subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bricks.BricksCell;
import app.bricks.BricksStyle;

/**
 * The views and variables of the top bricks cell (cell_bricks_item_top): the cell (variable 1) and
 * its style (variable 6); the subclass binds them.
 */
public abstract class EventItemBindingBase extends ViewDataBinding {

    @Bindable
    public BricksCell item;

    @Bindable
    public BricksStyle viewModel;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout footerView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final Space spacerView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final View dividerView;

    public EventItemBindingBase(Object component, View root, TextView titleView, ImageView iconView,
            TextView subtitleView, LinearLayout footerView, ImageView badgeView, Space spacerView,
            TextView captionView, View dividerView) {
        // Zero observable slots are reserved, so this cell cannot register any observed field.
        super(component, root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.spacerView = spacerView;
        this.captionView = captionView;
        this.dividerView = dividerView;
    }
}
