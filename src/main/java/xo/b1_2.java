// org.bouncycastle.tls.TlsFatalAlert
package xo;

import org.bouncycastle.tls.TlsFatalAlert;

public class b1_2 extends TlsFatalAlert {
    public b1_2(short alertDescription, String detailMessage, Throwable cause) {
        // All three values go unchanged to TlsFatalAlert; alertDescription is the TLS alert code
        // it carries.
        super(alertDescription, detailMessage, cause);
    }
}
