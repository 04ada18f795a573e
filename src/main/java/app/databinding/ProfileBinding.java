/*
 * Abstract binding holding a ConversationMessageItem, a MessageBubbleStyle and fourteen child
 * references: thirteen views and one nested binding. The constructor only stores the child
 * references, so the two model fields stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;

import com.renmetix.androidcore.android.CircularImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    public ConversationMessageItem viewModel;
    public MessageBubbleStyle bubblePresenter;
    public final ImageView image;
    public final TextView nameText;
    public final ConstraintLayout header;
    public final CircularImageView avatar;
    public final ConstraintLayout content;
    /**
     * A nested binding object, not a view; its own views are reached through it.
     */
    public final DateBindingBase badge;
    public final TextView label;
    public final ImageView icon;
    public final TextView subtitle;
    public final ConstraintLayout footer;
    public final ImageView arrow;
    public final TextView caption;
    public final TextView date;
    public final TextView count;

    public ProfileBinding(Object bindingComponent, View view, ImageView image, TextView nameText,
            ConstraintLayout header, CircularImageView avatar, ConstraintLayout content, DateBindingBase badge,
            TextView label, ImageView icon, TextView subtitle, ConstraintLayout footer, ImageView arrow,
            TextView caption, TextView date, TextView count) {
        // Reserves sixteen local observable-field slots for the registrations subclasses may make.
        super(bindingComponent, view, 16);
        this.image = image;
        this.nameText = nameText;
        this.header = header;
        this.avatar = avatar;
        this.content = content;
        this.badge = badge;
        this.label = label;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.arrow = arrow;
        this.caption = caption;
        this.date = date;
        this.count = count;
    }
}
