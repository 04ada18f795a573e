// com.google.android.play.core.splitinstall.SplitInstallRequest (its constructor is not public, so this holds one)
package splitinstall;

import java.util.List;

import com.google.android.play.core.splitinstall.SplitInstallRequest;

public final class InstallRequest {
    public final SplitInstallRequest request;
    public final List<String> moduleNames;

    public InstallRequest(SplitInstallRequest request) { this.request = request; this.moduleNames = request.getModuleNames(); }
}
