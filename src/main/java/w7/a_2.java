// com.google.crypto.tink.integration.android.AndroidKeysetManager (final in the library, so this holds the real one)
package w7;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import android.content.Context;

public final class a_2 {
    public final AndroidKeysetManager m;
    // Stands for the manager's KeysetManager field; its a() is getKeysetHandle().
    public final a_2 b = this;

    public a_2(AndroidKeysetManager manager) {
        this.m = manager;
    }

    // AndroidKeysetManager.getKeysetHandle
    public s7.g_2 a() {
        try { return new s7.g_2(m.getKeysetHandle()); } catch (Exception e) { throw a_2.<RuntimeException>rethrow(e); }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // AndroidKeysetManager.Builder; e is its key template, applied by a() (build).
    public static final class a_3 {
        public final AndroidKeysetManager.Builder r = new AndroidKeysetManager.Builder();
        public KeyTemplate e;

        // Builder.withSharedPref
        public a_3 e(Context context, String keysetName, String prefFileName) {
            try { r.withSharedPref(context, keysetName, prefFileName); return this; } catch (Exception x) { throw rethrow(x); }
        }

        // Builder.withMasterKeyUri
        public a_3 d(String masterKeyUri) {
            r.withMasterKeyUri(masterKeyUri);
            return this;
        }

        // Builder.withKeyTemplate(e).build()
        public a_2 a() {
            try { return new a_2(r.withKeyTemplate(e).build()); } catch (Exception x) { throw rethrow(x); }
        }
    }
}
