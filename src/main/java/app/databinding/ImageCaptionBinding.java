/*
 * Abstract base for a binding over an image view and title and caption text views, fed by an
 * IndexViewModel through setViewModel; the 1 passed to ViewDataBinding is its count of observable
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import index.IndexViewModel;

public abstract class ImageCaptionBinding extends ViewDataBinding  {

    public final ImageView mImageView;
    public final TextView mTitleView;
    public final TextView mCaptionView;
    public IndexViewModel mViewModel;

    public ImageCaptionBinding(Object component, View root, ImageView imageView, TextView titleView, TextView captionView) {
        super(component, root, 1);
        this.mImageView = imageView;
        this.mTitleView = titleView;
        this.mCaptionView = captionView;
    }

    public abstract void setViewModel(IndexViewModel indexViewModel);

}
