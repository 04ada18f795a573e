// com.google.crypto.tink.Registry (registerKeyManager, registerPrimitiveWrapper)
package s7;

import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.DeterministicAeadWrapper;

/**
 * Registers Tink's AES-SIV key manager and deterministic AEAD wrapper, rethrowing their checked
 * exceptions without wrapping or declaring them.
 */
public final class p_2 {
    private p_2() {}

    // Registry.registerKeyManager(new AesSivKeyManager(), newKeyAllowed)
    public static void e(v7.a_2 keyManager, boolean newKeyAllowed) {
        // newKeyAllowed is handed to the key manager's registration.
        try { AesSivKeyManager.register(newKeyAllowed); } catch (Exception e) { throw rethrow(e); }
    }

    // Registry.registerPrimitiveWrapper(new DeterministicAeadWrapper())
    public static void f(v7.c_2 wrapper) {
        try { DeterministicAeadWrapper.register(); } catch (Exception e) { throw rethrow(e); }
    }

    /**
     * T is inferred as RuntimeException at each call, so a checked exception escapes undeclared;
     * callers write throw rethrow(e) so the compiler sees the path end, though rethrow never
     * returns.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
