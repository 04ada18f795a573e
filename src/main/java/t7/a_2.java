// com.google.crypto.tink.aead.AeadConfig
package t7;

import com.google.crypto.tink.aead.AeadConfig;

/**
 * Registers Tink's AEAD primitives; a checked exception from AeadConfig.register propagates
 * undeclared because rethrow's T is inferred as RuntimeException.
 */
public final class a_2 {
    private a_2() {}

    // AeadConfig.register; its checked exception passes through unchanged.
    public static void a() {
        try { AeadConfig.register(); } catch (Exception e) { throw a_2.<RuntimeException>rethrow(e); }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
