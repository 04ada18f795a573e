package app.tokenrefresh;

/**
 * Only holds the retrier; the login attempt starts when that retrier is built.
 */
public final class LoginHolder {
    public final LoginRetrier login;

    public LoginHolder(LoginRetrier loginRetrier) {
        this.login = loginRetrier;
    }
}
