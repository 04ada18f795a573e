/*
 * Wraps another factory so that each data source it yields comes back inside an
 * InvalidatingPageSource, which starts every initial load at position 0.
 */
package app.messenger;

import app.content.MessageWithSender;

import j1.g_2;
import androidx.paging.PositionalDataSource;

public final class MessagePageSourceFactory extends g_2.a_2<Integer, MessageWithSender> {
    public final g_2.a_2<Integer, MessageWithSender> originalFactory;

    public MessagePageSourceFactory(final g_2.a_2<Integer, MessageWithSender> originalFactory) {
        this.originalFactory = originalFactory;
    }

    @Override
    public final androidx.paging.DataSource<Integer, MessageWithSender> a() {
        // Each call asks the original factory for a source and wraps it. The factory keeps no
        // source between calls.
        final androidx.paging.DataSource<Integer, MessageWithSender> dataSource = this.originalFactory.a();
        // The original factory must produce a PositionalDataSource. Any other source type fails this cast.
        final PositionalDataSource<MessageWithSender> source = (PositionalDataSource<MessageWithSender>) dataSource;
        return new InvalidatingPageSource(source);
    }
}
