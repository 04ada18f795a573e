/*
 * Holds the date header's three views and its two variables, the message item and the bubble
 * style. The subclass sets the variables through the abstract setters and reads them when it
 * rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.chat.message.ConversationMessageItem;
import app.chat.message.MessageBubbleStyle;

/**
 * The message date header (message_date_header): the date text between two rules. A concrete subclass does the rebinding.
 */
public abstract class DateBindingBase extends ViewDataBinding {
    public final TextView dateView;
    public final View primaryView;
    public final View secondaryView;
    public ConversationMessageItem item;
    public MessageBubbleStyle handler;

    public DateBindingBase(Object bindingComponent, View root, TextView dateView, View primaryView, View secondaryView) {
        // Zero observable slots are reserved, so nothing can be registered for observation through
        // this base.
        super(bindingComponent, root, 0);
        this.dateView = dateView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public abstract void setItem(ConversationMessageItem value);

    public abstract void setHandler(MessageBubbleStyle value);
}
