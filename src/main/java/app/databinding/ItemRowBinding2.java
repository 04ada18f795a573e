/*
 * Abstract base that holds a row layout's views for subclasses to bind, with three untyped data
 * slots. Two constructors serve two row shapes. One takes an image action view plus two extra
 * views, stored in primaryData and secondaryData, and reserves one observable local field. The
 * other takes a button action and constraint layouts, reserves none and leaves the data slots
 * unset.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final View actionView;
    public final View dividerView;
    public final View footerView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;

    public Object primaryData;
    public Object secondaryData;
    public Object extraData;

    public ItemRowBinding2(Object obj, View view, TextView textView, ImageView imageView, View view2, View view3, ConstraintLayout constraintLayout, View view4, TextView textView2, View view5) {
        super(obj, view, 1);

        this.titleView = textView;
        this.actionView = imageView;
        this.dividerView = view2;
        this.footerView = view3;
        this.rootLayout = constraintLayout;
        // The extra views are kept as Object, so readers must cast them back to View.
        this.primaryData = view4;
        this.subtitleView = textView2;
        this.secondaryData = view5;
    }

    public ItemRowBinding2(Object obj, View view, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, TextView textView2) {
        super(obj, view, 0);

        this.actionView = button;
        this.rootLayout = constraintLayout;
        this.dividerView = constraintLayout2;
        this.titleView = textView;
        this.footerView = constraintLayout3;
        this.subtitleView = textView2;
    }
}
