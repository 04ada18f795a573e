// org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers (a: rsaEncryption).
package bn;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public final class a_2 {
    /**
     * The PKCS#1 rsaEncryption object identifier, which marks a key as RSA in key info structures.
     */
    public static final ASN1ObjectIdentifier a = PKCSObjectIdentifiers.rsaEncryption;
}
