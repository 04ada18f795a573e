package app.config;

import ci.i_2;

import okio.BufferedSource;
import okio.Okio;

import n7.a0_2;

import kotlin.Lazy;

import jalvenia.c0_2;
import jalvenia.s_2;

/**
 * Content type and length come from the wrapped body; only the byte source is replaced.
 */
public final class ProgressResponseBody extends c0_2 {
    public final c0_2 delegate;
    public final ProgressListener listener;
    public final Lazy source$delegate;

    @Override
    public final s_2 c() {
        return this.delegate.c();
    }

    @Override
    public final long b() {
        return this.delegate.b();
    }

    @Override
    public final BufferedSource d() {
        return (BufferedSource) this.source$delegate.getValue();
    }

    public ProgressResponseBody(c0_2 delegate, ProgressListener listener) {
        i_2.g(listener, "listener");
        this.delegate = delegate;
        this.listener = listener;
        // The counting source is created lazily and once, so every read goes through one
        // ProgressSource and one byte count.
        this.source$delegate = a0_2.d0(() -> {
            BufferedSource source = this.delegate.d();
            ProgressSource progressSource = new ProgressSource(this, source);
            return Okio.buffer(progressSource);
        });
    }
}
