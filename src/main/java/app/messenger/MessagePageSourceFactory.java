package app.messenger;

import app.content.MessageWithSender;

import j1.g_2;
import j1.q_2;

/**
 * Wraps every source the original factory creates, so each new source restarts its initial load at
 * position 0.
 */
public final class MessagePageSourceFactory extends g_2.a_2<Integer, MessageWithSender> {
    public final g_2.a_2<Integer, MessageWithSender> originalFactory;

    public MessagePageSourceFactory(final g_2.a_2<Integer, MessageWithSender> originalFactory) {
        this.originalFactory = originalFactory;
    }

    @Override
    public final g_2<Integer, MessageWithSender> a() {
        final g_2<Integer, MessageWithSender> dataSource = this.originalFactory.a();
        // The original factory must produce a q_2. Any other source type fails this cast.
        final q_2<MessageWithSender> source = (q_2<MessageWithSender>) dataSource;
        return new InvalidatingPageSource(source);
    }
}
