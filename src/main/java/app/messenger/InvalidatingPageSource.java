package app.messenger;

import app.content.MessageWithSender;

import j1.h_2$a;
import j1.q_2;

/**
 * Wraps another paged source so initial loads always start at position 0. Range loads and
 * invalidation callbacks pass straight through to the delegate.
 */
public final class InvalidatingPageSource extends q_2<MessageWithSender> {
    public final q_2<MessageWithSender> delegate;

    public InvalidatingPageSource(final q_2<MessageWithSender> delegate) {
        this.delegate = delegate;
    }

    // Always loads from position 0, so the whole range up to the requested end comes in one page.
    @Override
    public final void i(q_2.d_2 params, q_2.b_2<MessageWithSender> callback) {
        // Example: a=40, b=20 gives end=60, so the delegate is asked for (0, 60, 60, d).
        int end = params.a + params.b;
        q_2.d_2 newParams = new q_2.d_2(0, end, end, params.d);
        delegate.i(newParams, callback);
    }

    @Override
    public final void j(q_2.g_2 params, q_2.e_2<MessageWithSender> callback) {
        delegate.j(params, callback);
    }

    @Override
    public final void g(h_2$a onInvalidatedCallback) {
        delegate.g(onInvalidatedCallback);
    }

    @Override
    public final void a(h_2$a onInvalidatedCallback) {
        delegate.a(onInvalidatedCallback);
    }

    @Override
    public final void c() {
        delegate.c();
    }
}
