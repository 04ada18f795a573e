/*
 * Keeps the blocked content banner's four views in final fields, handed in once they have been
 * found in the layout, and declares the two setters through which its view model and blocked
 * content list are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.list.BlockedContentList;
import app.ui.BaseViewModel;

/**
 * The blocked content banner (blocked_content_view): image, title, message and the dismiss button. A concrete subclass does the rebinding.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {
    public final Button dismissButton;
    public final ImageView bannerImage;
    public final TextView messageText;
    public final TextView titleText;
    public BaseViewModel blockedViewModel;
    public BlockedContentList blockedContent;

    public BannerBaseBinding(Object bindingComponent, View root, Button dismissButton, ImageView bannerImage, TextView messageText, TextView titleText) {
        // Reserves one local observable slot in ViewDataBinding for the subclass to register.
        super(bindingComponent, root, 1);
        this.dismissButton = dismissButton;
        this.bannerImage = bannerImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(BaseViewModel value);

    public abstract void setBlockedContentList(BlockedContentList value);
}
