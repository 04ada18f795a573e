/*
 * OkHttp interceptor that has ParamsInterceptor rewrite each outgoing request with the
 * PlatformParams delegate before passing it down the chain. A new ParamsInterceptor is created for
 * every request.
 */
package app.auth;

import app.config.ParamsInterceptor;
import app.config.PlatformParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SessionInterceptor implements Interceptor {
    public final PlatformParams delegate;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(new ParamsInterceptor(this.delegate).intercept(chain.request()));
    }

    public SessionInterceptor(PlatformParams delegate) {
        this.delegate = delegate;
    }
}
