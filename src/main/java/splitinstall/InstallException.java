// com.google.android.play.core.splitinstall.SplitInstallException
package splitinstall;

/**
 * A split-install failure carrying the Play Core error code passed to the constructor.
 */
public class InstallException extends com.google.android.play.core.splitinstall.SplitInstallException {
    public InstallException(int errorCode) { super(errorCode); }
}
