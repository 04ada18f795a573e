package app.config;

import bm.f_2;

import ci.i_2;

import jalvenia.a0_2;
import jalvenia.c0_2;
import jalvenia.r_2;

public final class ProgressInterceptor implements r_2 {
    public final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        i_2.g(listener, "listener");
        this.listener = listener;
    }

    // Wraps the response body so that reading it reports progress.
    @Override
    public final a0_2 a(f_2 chain) {
        // The original request goes through unchanged; only the response is wrapped.
        a0_2 response = chain.a(chain.f);
        c0_2 body = response.y;
        // A response without a body has nothing to track and is returned as it is.
        if (body == null) {
            return response;
        }
        a0_2.a_2 newBuilder = new a0_2.a_2(response);
        newBuilder.g = new ProgressResponseBody(body, this.listener);
        return newBuilder.a();
    }
}
