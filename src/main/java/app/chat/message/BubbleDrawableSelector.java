/*
 * Maps a Boolean flag to a background value for one ConversationMessageItem: text messages get
 * 17170445, system messages or a flag that passes i_2.b against false get rounded_rectangle, and
 * the rest get the outgoing or incoming bubble drawable.
 */
package app.chat.message;

import app.article.TagSource;

import bi.l_2;

import ci.i_2;
import ci.j_2;

public final class BubbleDrawableSelector extends j_2 implements l_2 {
    public final ConversationMessageItem item;

    @Override
    public final Object i(final Object o) {
        final Boolean b = (Boolean)o;
        // isTextMessage is checked first, so a text message never reaches the system or outgoing
        // checks.
        return this.item.isTextMessage ? 17170445 : (((this.item.message.getType() == TagSource.SYSTEM) || i_2.b((Object)b, (Object)false)) ? Integer.valueOf(com.renmetix.afklmeventapp.R.drawable.rounded_rectangle) : (this.item.isOutgoing ? Integer.valueOf(com.renmetix.afklmeventapp.R.drawable.message_bubble_outgoing) : Integer.valueOf(com.renmetix.afklmeventapp.R.drawable.message_bubble_incoming)));
    }

    public BubbleDrawableSelector(final ConversationMessageItem item) {
        super(1);
        this.item = item;
    }
}
