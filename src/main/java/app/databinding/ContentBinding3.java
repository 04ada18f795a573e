/*
 * Holds the views of a chat message row for subclasses: images, texts, layouts and an included
 * date header binding, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;

/**
 * A message row binding with fixed view references and a nested date binding. Only mViewModel and
 * mStyle are meant to change after construction.
 */
public abstract class ContentBinding3 extends ViewDataBinding {

    public final ImageView attachment;

    public final TextView bodyText;
    public final ConstraintLayout bubble;
    public final DateBindingBase dateHeader;
    public final ConstraintLayout content;
    public final ImageView thumbnail;
    public final TextView messageText;
    public final ConstraintLayout replyContainer;
    public final ImageView icon;
    public final TextView replyTitle;
    public final TextView statusText;

    public final TextView replyText;

    /**
     * Assigning these fields directly marks nothing dirty and requests no rebind.
     */
    public ConversationMessageItem mViewModel;
    public MessageBubbleStyle mStyle;

    /**
     * Arguments are stored as given, so the caller's order decides which view each field receives;
     * for example, secondImage becomes thumbnail and fourthText becomes statusText.
     */
    public ContentBinding3(Object obj, View view, ImageView firstImage, TextView firstText, ConstraintLayout firstLayout, DateBindingBase dateBinding, ConstraintLayout secondLayout, ImageView secondImage, TextView secondText, ConstraintLayout thirdLayout, ImageView thirdImage, TextView thirdText, TextView fourthText, TextView fifthText) {
        // 14 observable local fields are reserved in the base binding.
        super(obj, view, 14);
        this.attachment = firstImage;
        this.bodyText = firstText;
        this.bubble = firstLayout;
        this.dateHeader = dateBinding;
        this.content = secondLayout;
        this.thumbnail = secondImage;
        this.messageText = secondText;
        this.replyContainer = thirdLayout;
        this.icon = thirdImage;
        this.replyTitle = thirdText;
        this.statusText = fourthText;
        this.replyText = fifthText;
    }
}
