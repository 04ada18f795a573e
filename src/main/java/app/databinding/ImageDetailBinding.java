/*
 * Holds an image view, a root view and a title view for two different layouts, one per
 * constructor. The first takes a ConstraintLayout with a zoomable TouchImageView and a caption.
 * The second takes two image views and two text views; the extra image goes to childBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.theme2.StyleResolver;

import com.ortiz.touchview.TouchImageView;

public abstract class ImageDetailBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final View rootView;
    public final TextView titleView;
    public StyleResolver viewModel;
    public Object item;
    public Object model;
    public Object childBinding;

    public ImageDetailBinding(Object obj, View view, ConstraintLayout constraintLayout, TouchImageView touchImageView, TextView textView) {
        super(obj, view, 1);
        this.rootView = constraintLayout;
        this.imageView = touchImageView;
        this.titleView = textView;
    }

    /**
     * The second text view, not a layout, is the one stored as rootView, and this layout has three
     * observed fields instead of one.
     */
    public ImageDetailBinding(View view, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 3);
        this.titleView = textView;
        this.imageView = imageView;
        this.childBinding = imageView2;
        this.rootView = textView2;
    }
}
