package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;

/**
 * A message row binding with fixed view references and a nested date binding. Only message and
 * bubbleStyle are meant to change after construction.
 */
public abstract class ContentBinding3 extends ViewDataBinding {

    public final ImageView firstImage;

    public final TextView firstText;
    public final ConstraintLayout firstLayout;
    public final DateBindingBase dateBinding;
    public final ConstraintLayout secondLayout;
    public final ImageView secondImage;
    public final TextView secondText;
    public final ConstraintLayout thirdLayout;
    public final ImageView thirdImage;
    public final TextView thirdText;
    public final TextView fourthText;

    public final TextView fifthText;

    public ConversationMessageItem message;
    public MessageBubbleStyle bubbleStyle;

    public ContentBinding3(Object obj, View view, ImageView firstImage, TextView firstText, ConstraintLayout firstLayout, DateBindingBase dateBinding, ConstraintLayout secondLayout, ImageView secondImage, TextView secondText, ConstraintLayout thirdLayout, ImageView thirdImage, TextView thirdText, TextView fourthText, TextView fifthText) {
        // 14 is passed as the local field count, so subclasses have slots 0 to 13 for observed
        // fields.
        super(obj, view, 14);
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.dateBinding = dateBinding;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
