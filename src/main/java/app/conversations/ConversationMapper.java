/*
 * Maps each emitted MessageWithSender to the result of FragmentUtils.runAsync, which is handed a
 * LatestMessageTextLoader for that message and the owning ConversationItem.
 */
package app.conversations;

import app.content.MessageWithSender;

import util.FragmentUtils;

import rk.l0_2;

public final class ConversationMapper<I, O> implements m.a_2 {
    public final ConversationItem item;

    public ConversationMapper(ConversationItem conversationItem) {
        this.item = conversationItem;
    }

    @Override
    public final Object apply(Object value) {
        MessageWithSender message = (MessageWithSender) value;
        return FragmentUtils.runAsync(l0_2.c, new LatestMessageTextLoader(message, this.item), 2);
    }
}
