// org.bouncycastle.tls.AbstractTlsContext (package-private in the library); c() is getSecurityParametersHandshake()
// and its F the client's supported groups
package xo;

import org.bouncycastle.tls.SecurityParameters;
import org.bouncycastle.tls.TlsContext;

public interface b_2 extends TlsContext {
    default b_3 c() {
        return new b_3(getSecurityParametersHandshake());
    }

    // org.bouncycastle.tls.SecurityParameters
    final class b_3 {
        public final int[] F;

        b_3(SecurityParameters parameters) {
            this.F = parameters.getClientSupportedGroups();
        }
    }
}
