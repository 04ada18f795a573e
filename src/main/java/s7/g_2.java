// com.google.crypto.tink.KeysetHandle (final in the library, so this holds the real handle)
package s7;

import com.google.crypto.tink.KeysetHandle;

public final class g_2 {
    public final KeysetHandle h;

    public g_2(KeysetHandle handle) {
        this.h = handle;
    }

    // KeysetHandle.getPrimitive; its checked exception passes through unchanged.
    public <P> P a(Class<P> primitive) {
        try { return h.getPrimitive(primitive); } catch (Exception e) { throw p_2.<RuntimeException>rethrow(e); }
    }
}
