// org.bouncycastle.tls.TlsUtils
package tls;

import org.bouncycastle.tls.ProtocolVersion;

public final class TlsUtils {
    /**
     * Answers with Bouncy Castle's check of whether this version allows the signature_algorithms
     * extension.
     */
    public static boolean isSupported(ProtocolVersion version) { return org.bouncycastle.tls.TlsUtils.isSignatureAlgorithmsExtensionAllowed(version); }
}
