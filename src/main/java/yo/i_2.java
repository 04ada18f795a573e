// org.bouncycastle.tls.crypto.TlsDHConfig
package yo;

import org.bouncycastle.tls.crypto.TlsDHConfig;

public class i_2 extends TlsDHConfig {
    /**
     * Both forms go straight to TlsDHConfig: an explicit group, or a named group id with the
     * padded flag.
     */
    public i_2(a_2 explicitGroup) {
        super(explicitGroup);
    }

    public i_2(int namedGroup, boolean padded) {
        super(namedGroup, padded);
    }
}
