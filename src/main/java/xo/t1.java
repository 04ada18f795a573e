// org.bouncycastle.tls.TlsUtils
package xo;

import java.io.InputStream;

import org.bouncycastle.tls.TlsUtils;

public final class t1 {
    private t1() {}

    // TlsUtils.readOpaque16; its IOException passes through unchanged.
    public static byte[] h0(InputStream input) {
        // The checked IOException from reading the 16-bit length-prefixed block is passed through
        // rethrow, so callers get the same exception without declaring it.
        try { return TlsUtils.readOpaque16(input); } catch (java.io.IOException e) { throw t1.<RuntimeException>rethrow(e); }
    }

    // TlsUtils.getKeyExchangeAlgorithm
    public static int E(int cipherSuite) {
        return TlsUtils.getKeyExchangeAlgorithm(cipherSuite);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown as is; inferring T as
        // RuntimeException only satisfies the compiler.
        throw (T) t;
    }
}
