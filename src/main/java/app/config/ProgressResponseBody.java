/*
 * Response body that passes content type and length through from the wrapped body, and serves the
 * wrapped bytes through a ProgressSource that reports to the listener as they are read.
 */
package app.config;

import ci.i_2;

import okio.BufferedSource;
import okio.Okio;

import n7.a0_2;

import kotlin.Lazy;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressListener listener;
    public final Lazy source$delegate;

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final long contentLength() {
        // This length is the total that ProgressSource divides by when it computes percentages.
        return this.delegate.contentLength();
    }

    @Override
    public final BufferedSource source() {
        return (BufferedSource) this.source$delegate.getValue();
    }

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        i_2.g(listener, "listener");
        this.delegate = delegate;
        this.listener = listener;
        // The wrapping source is built inside the Lazy from the delegate's source, so it is
        // created when source() first asks for its value.
        this.source$delegate = a0_2.d0(() -> {
            BufferedSource source = this.delegate.source();
            ProgressSource progressSource = new ProgressSource(this, source);
            return Okio.buffer(progressSource);
        });
    }
}
