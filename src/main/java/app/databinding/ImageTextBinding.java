/*
 * Abstract base for a binding over an image view and two text views, filled from a DetailViewPage
 * given to setItem. It passes 0 observable local fields to ViewDataBinding, so none of its
 * bindings register LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.DetailViewPage;

public abstract class ImageTextBinding extends ViewDataBinding  {

    public final ImageView mImageView;
    public final TextView mTitleView;
    public final TextView mCaptionView;
    public DetailViewPage mItem;

    public ImageTextBinding(Object component, View root, ImageView imageView, TextView titleView, TextView captionView) {
        super(component, root, 0);
        this.mImageView = imageView;
        this.mTitleView = titleView;
        this.mCaptionView = captionView;
    }

    public abstract void setItem(DetailViewPage page);

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

}
