// com.google.android.play.core.splitinstall.SplitInstallSessionState
package splitinstall;

/**
 * Split-install session state in which isFinished is true once the session has reached a terminal
 * status.
 */
public abstract class SessionState extends com.google.android.play.core.splitinstall.SplitInstallSessionState {
    public final boolean isFinished() { return hasTerminalStatus(); }
}
