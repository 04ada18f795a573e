package app.auth;

import app.config.ParamsInterceptor;
import app.config.PlatformParams;

import jalvenia.a0_2;
import jalvenia.r_2;

public final class SessionInterceptor implements r_2 {
    public final PlatformParams delegate;

    @Override
    public final a0_2 a(bm.f_2 chain) {
        return chain.a(new ParamsInterceptor(this.delegate).intercept(chain.f));
    }

    public SessionInterceptor(PlatformParams delegate) {
        this.delegate = delegate;
    }
}
