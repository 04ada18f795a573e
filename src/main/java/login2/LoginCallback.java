/*
 * Receives the end of a login flow: either a cancellation or a result flag.
 */
package login2;

public interface LoginCallback {
    void onCancelled();
    void onResult(boolean loggedIn);
}
