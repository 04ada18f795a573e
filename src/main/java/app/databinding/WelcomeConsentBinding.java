package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wizard2.WelcomeStep;

/**
 * The wizard's welcome step (wizard_welcome_step): background image, picture, title and caption,
 * bound to a WelcomeStep. A concrete subclass does the rebinding.
 */
public abstract class WelcomeConsentBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final ImageView image;
    public final TextView titleText;
    public final TextView captionText;
    public WelcomeStep step;

    public WelcomeConsentBinding(View root, ImageView backgroundImage, ImageView image, TextView titleText,
                                 TextView captionText, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.backgroundImage = backgroundImage;
        this.image = image;
        this.titleText = titleText;
        this.captionText = captionText;
    }
}
