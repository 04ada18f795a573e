package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cells.ItemState;
import app.feed.cell.ItemModel;

import com.renmetix.androidcore.android.CircularImageView;

/**
 * The three views are final and fixed at construction. itemModel and itemState are public fields
 * that start null.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    public ItemModel itemModel;
    public ItemState itemState;
    public final CircularImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemBaseBinding(Object obj, View view, CircularImageView circularImageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.avatar = circularImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
