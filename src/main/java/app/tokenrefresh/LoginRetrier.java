/*
 * Keeps the AuthHandler used for login and builds, once per instance, a HotRepeatable whose block
 * is a PerformAction bound to this retrier.
 */
package app.tokenrefresh;

import app.auth.AuthHandler;

import ci.Intrinsics;

public final class LoginRetrier {
    public final AuthHandler loginClient;
    public final HotRepeatable<Boolean> performer;

    public LoginRetrier(AuthHandler authHandler) {
        Intrinsics.checkNotNullParameter(authHandler, "loginClient");
        this.loginClient = authHandler;
        this.performer = new HotRepeatable<>(new PerformAction(this));
    }
}
