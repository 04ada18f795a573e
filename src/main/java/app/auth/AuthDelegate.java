/*
 * Adapts the login client to the AuthHandler interface, so callers get login status and grant
 * handling through one object. Both handle methods forward the caller's continuation unchanged, so
 * any suspension and resumption happen inside the login client.
 */
package app.auth;

import app.logout.ProfileViewModel;
import login.LoginClientImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthDelegate implements AuthHandler {
    public final LoginClientImpl authService;
    public final ProfileViewModel sessionStorage;

    /**
     * Logged in exactly when the login client's token store holds an access token. Session storage is
     * not consulted.
     */
    public final boolean isLoggedIn() {
        return this.authService.getTokenStore().getAccessToken() != null;
    }

    public AuthDelegate(LoginClientImpl authService, ProfileViewModel sessionStorage) {
        this.authService = authService;
        this.sessionStorage = sessionStorage;
    }

    @Override
    public final Object handleGrant(Pair<String, String> grant, Continuation<? super Unit> continuation) {
        return this.authService.handleGrant(grant, continuation);
    }

    @Override
    public final Object handleCode(String code, Continuation<? super Unit> continuation) {
        return this.authService.handleCode(code, continuation);
    }
}
