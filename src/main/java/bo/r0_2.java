// org.bouncycastle.jsse.provider.ProvDHGroupVerifier (package-private in bctls; e: its unrestricted-groups system property).
package bo;

import java.util.Vector;

public class r0_2 extends xo.q_2 {
    public static final boolean e = Boolean.parseBoolean(System.getProperty("org.bouncycastle.jsse.client.dh.unrestrictedGroups", "false"));

    public r0_2(Vector groups, int minimumPrimeBits) {
        super(groups, minimumPrimeBits);
    }
}
