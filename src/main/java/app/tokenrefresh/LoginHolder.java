package app.tokenrefresh;

/**
 * Only holds the retrier; its login attempt runs when a token refresh first awaits it.
 */
public final class LoginHolder {
    public final LoginRetrier login;

    public LoginHolder(LoginRetrier loginRetrier) {
        this.login = loginRetrier;
    }
}
