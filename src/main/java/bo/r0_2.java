// org.bouncycastle.jsse.provider.ProvDHGroupVerifier (package-private in bctls; e: its unrestricted-groups system property).
package bo;

import org.bouncycastle.tls.DefaultTlsDHGroupVerifier;

public class r0_2 extends DefaultTlsDHGroupVerifier {
    public static final boolean e = Boolean.parseBoolean(System.getProperty("org.bouncycastle.jsse.client.dh.unrestrictedGroups", "false"));
}
