/*
 * Abstract binding for a layout with an image, a title and a subtitle text, driven by a
 * MagazineViewModel through the abstract setViewModel; it declares two observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.magazine.MagazineViewModel;

public abstract class ImageTextBinding3 extends ViewDataBinding
{
    public final ImageView image;
    public final TextView subtitleText;
    public final TextView titleText;
    public MagazineViewModel viewModel;
    
    public ImageTextBinding3(final Object o, final View view, final ImageView image, final TextView titleText, final TextView subtitleText) {
        super(o, view, 2);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    public abstract void setViewModel(final MagazineViewModel p0);
}
