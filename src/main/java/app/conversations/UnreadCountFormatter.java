/*
 * Single-instance mapper from a conversation to its unread badge text: a null conversation counts
 * as 0, a count of zero or less gives null, and any positive count gives its decimal string, e.g.
 * 5 gives "5".
 */
package app.conversations;

import app.article.Conversation2;

import bi.l_2;

import ci.j_2;

public final class UnreadCountFormatter extends j_2 implements l_2 {
    public static final UnreadCountFormatter INSTANCE = new UnreadCountFormatter();

    public UnreadCountFormatter() {
        super(1);
    }

    @Override
    public final Object i(Object value) {
        Conversation2 conversation = (Conversation2) value;
        int numberOfNewMessages = conversation != null ? conversation.getNumberOfNewMessages() : 0;
        if (numberOfNewMessages <= 0) {
            return null;
        }
        return String.valueOf(numberOfNewMessages);
    }
}
