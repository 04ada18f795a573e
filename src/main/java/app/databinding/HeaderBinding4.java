/*
 * Abstract binding for a comments header with one image and two texts. setViewModel is left to
 * subclasses, and the viewModel field holds the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comments3.CommentsViewModel;

public abstract class HeaderBinding4 extends ViewDataBinding {

    public final ImageView image;

    public final TextView primaryText;
    public final TextView secondaryText;
    public CommentsViewModel viewModel;

    public HeaderBinding4(Object obj, View view, ImageView image, TextView primaryText, TextView secondaryText) {
        // One observable local field is reserved in the base binding.
        super(obj, view, 1);
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(CommentsViewModel commentsViewModel);
}
