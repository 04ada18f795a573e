// org.bouncycastle.tls.crypto.DHGroup; a is its generator g and b its prime p
package yo;

import java.math.BigInteger;

import org.bouncycastle.tls.crypto.DHGroup;

public class a_2 extends DHGroup {
    public final BigInteger a;
    public final BigInteger b;

    public a_2(BigInteger p, BigInteger q, BigInteger g, int l) {
        super(p, q, g, l);
        this.a = g;
        this.b = p;
    }

    // the same group as a library DHGroup constant
    a_2(DHGroup group) {
        this(group.getP(), group.getQ(), group.getG(), group.getL());
    }
}
