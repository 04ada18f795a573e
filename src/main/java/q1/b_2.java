// androidx.security.crypto.EncryptedSharedPreferences (with its PrefKeyEncryptionScheme and PrefValueEncryptionScheme)
package q1;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.daead.AesSivKeyManager;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

/**
 * The real class is final and its constructor package-private, so this hands every call to a real instance. The
 * shrunk constructor lost the file name and master key alias arguments: the file name is the one the app passes to
 * create() ("preferencesStore"), which the real class uses as associated data of the key encryption; the alias is
 * only stored.
 */
public final class b_2 implements SharedPreferences {
    public final SharedPreferences a;

    public b_2(SharedPreferences sharedPreferences, Aead valueAead, DeterministicAead keyDeterministicAead) {
        this.a = create("preferencesStore", null, sharedPreferences, valueAead, keyDeterministicAead);
    }

    private static SharedPreferences create(String fileName, String masterKeyAlias, SharedPreferences prefs, Aead aead,
                                            DeterministicAead daead) {
        try {
            Constructor<EncryptedSharedPreferences> c = EncryptedSharedPreferences.class.getDeclaredConstructor(
                    String.class, String.class, SharedPreferences.class, Aead.class, DeterministicAead.class);
            c.setAccessible(true);
            return c.newInstance(fileName, masterKeyAlias, prefs, aead, daead);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override public Map<String, ?> getAll() { return a.getAll(); }
    @Override public String getString(String key, String defValue) { return a.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return a.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return a.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return a.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return a.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return a.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return a.contains(key); }
    @Override public Editor edit() { return a.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { a.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { a.unregisterOnSharedPreferenceChangeListener(l); }

    // EncryptedSharedPreferences.PrefKeyEncryptionScheme; s is its key template.
    public enum b_3 {
        AES256_SIV(AesSivKeyManager.aes256SivTemplate());

        public final KeyTemplate s;

        b_3(KeyTemplate template) { this.s = template; }
    }

    // EncryptedSharedPreferences.PrefValueEncryptionScheme; s is its key template.
    public enum c_2 {
        AES256_GCM(AesGcmKeyManager.aes256GcmTemplate());

        public final KeyTemplate s;

        c_2(KeyTemplate template) { this.s = template; }
    }
}
