// org.bouncycastle.tls.DefaultTlsDHGroupVerifier; a is its groups and b its minimumPrimeBits
package xo;

import java.util.Vector;

import org.bouncycastle.tls.DefaultTlsDHGroupVerifier;

public class q_2 extends DefaultTlsDHGroupVerifier {
    public final Vector a = groups;
    public final int b = minimumPrimeBits;

    public q_2(Vector groups, int minimumPrimeBits) {
        super(groups, minimumPrimeBits);
    }
}
