// org.bouncycastle.asn1.ASN1Sequence (F: getInstance, I: getObjects); holds the real sequence.
package nm;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Sequence;

public final class c0_2 {
    public final ASN1Sequence a;

    public c0_2(ASN1Sequence sequence) { this.a = sequence; }

    public static c0_2 F(Object obj) { return new c0_2(ASN1Sequence.getInstance(obj)); }
    public final Enumeration I() { return a.getObjects(); }
}
