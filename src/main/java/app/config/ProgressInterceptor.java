/*
 * Adds download progress reporting to OkHttp responses by swapping each response body for one that
 * reports bytes read to a single ProgressListener.
 */
package app.config;

import ci.i_2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {
    public final ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        i_2.g(listener, "listener");
        this.listener = listener;
    }

    // Wraps the response body so that reading it reports progress.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // A response with no body passes through unchanged.
        if (body == null) {
            return response;
        }
        Response.Builder newBuilder = response.newBuilder();
        // Status and headers are kept; only the body is replaced.
        newBuilder.body(new ProgressResponseBody(body, this.listener));
        return newBuilder.build();
    }
}
