// androidx.core.app.NotificationCompat.MessagingStyle, a_2: MessagingStyle.Message.
package a0;

import androidx.core.app.NotificationCompat;

public final class t_2 extends NotificationCompat.MessagingStyle {
    /**
     * Uses the Person held by f0_2 as the device user of the conversation.
     */
    public t_2(f0_2 user) { super(user.person); }
    /**
     * The int argument is ignored, and the user is given by name only, without a Person.
     */
    public t_2(int unused) { super(""); }

    public final void g(CharSequence title) { setConversationTitle(title); }
    public final boolean getF() { return isGroupConversation(); }
    /**
     * Sets whether the conversation is a group, and getF reads the same flag back.
     */
    public final void setF(boolean group) { setGroupConversation(group); }
    /**
     * Adds the library Message held by the wrapper.
     */
    public final void f(a_2 message) { addMessage(message.a); }
    public final void c() { }

    // MessagingStyle.Message is final in the library: held here.
    public static final class a_2 {
        public final NotificationCompat.MessagingStyle.Message a;

        /**
         * A null f0_2 gives a message with a null sender, which the library treats as sent by the
         * device user.
         */
        public a_2(CharSequence text, long timestamp, f0_2 person) { this.a = new NotificationCompat.MessagingStyle.Message(text, timestamp, person == null ? null : person.person); }
    }
}
