// org.bouncycastle.tls.crypto.TlsCryptoUtils.
package a8;

import org.bouncycastle.tls.crypto.TlsCryptoUtils;

public final class n_2 {
    /**
     * Returns the digest length in bytes for a crypto hash algorithm code, for example 32 for
     * SHA-256.
     */
    public static int F(int cryptoHashAlgorithm) { return TlsCryptoUtils.getHashOutputSize(cryptoHashAlgorithm); }
}
