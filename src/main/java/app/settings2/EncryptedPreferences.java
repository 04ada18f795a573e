/*
 * Encrypts the app's preferences file while still offering plain SharedPreferences to callers.
 * EncryptedPreferences forwards every call, edits included, to a q1.b_2 instance.
 * EncryptedPreferencesFactory.create builds that instance from the private preferencesStore file,
 * a deterministic AEAD for entry names and an AEAD for values. Each of those comes from its own
 * Tink keyset, stored in that same file and tied to one Android Keystore alias.
 */
package app.settings2;

import android.annotation.Nullable;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import ci.i_2;

import java.util.Map;
import java.util.Set;

import s7.g_2;
import s7.p_2;

public final class EncryptedPreferences implements SharedPreferences {
    public final SharedPreferences delegate;

    /**
     * q1.b_2 is stored in a SharedPreferences field, so it must be assignable to
     * SharedPreferences; no extra logic sits between the caller and the delegate.
     */
    public EncryptedPreferences(q1.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean contains(String str) {
        return this.delegate.contains(str);
    }

    @Override
    public final Editor edit() {
        return this.delegate.edit();
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.delegate.getAll();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        return this.delegate.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        return this.delegate.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        return this.delegate.getInt(str, i);
    }

    @Override
    public final long getLong(String str, long j) {
        return this.delegate.getLong(str, j);
    }

    @Override
    @Nullable
    public final String getString(String str, @Nullable String str2) {
        return this.delegate.getString(str, str2);
    }

    @Override
    @Nullable
    public final Set<String> getStringSet(String str, @Nullable Set<String> set) {
        return this.delegate.getStringSet(str, set);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public static final class EncryptedPreferencesFactory {
        // Builds "preferencesStore" with encrypted keys and values, both keysets bound to the keystore master key.
        public static EncryptedPreferences create(Context context) {
            i_2.g(context, "context");
            KeyGenParameterSpec keyGenParameterSpec = q1.c_2.a;
            i_2.f(keyGenParameterSpec, "AES256_GCM_SPEC");
            // The alias names the master key in the Android Keystore. It is derived from the
            // AES256-GCM spec and reused for both keysets below.
            String masterKeyAlias = q1.c_2.a(keyGenParameterSpec);
            i_2.f(masterKeyAlias, "getOrCreate(keyGenParameterSpec)");
            q1.b_2.b_3 prefKeyEncryptionScheme = q1.b_2.b_3.AES256_SIV;
            q1.b_2.c_2 prefValueEncryptionScheme = q1.b_2.c_2.AES256_GCM;
            int tinkConfig = v7.b_2.a;
            p_2.e(new v7.a_2(), true);
            p_2.f(new v7.c_2());
            t7.a_2.a();
            w7.a_2.a_3 keyManagerBuilder = new w7.a_2.a_3();
            keyManagerBuilder.e = prefKeyEncryptionScheme.s;
            // The key keyset and the value keyset use different reserved names in the same
            // preferencesStore file, so neither overwrites the other.
            keyManagerBuilder.e(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "preferencesStore");
            keyManagerBuilder.d("android-keystore://" + masterKeyAlias);
            w7.a_2 keyManager = keyManagerBuilder.a();
            g_2 keysetHandle;
            synchronized (keyManager) {
                keysetHandle = keyManager.b.a();
            }
            w7.a_2.a_3 valueManagerBuilder = new w7.a_2.a_3();
            valueManagerBuilder.e = prefValueEncryptionScheme.s;
            valueManagerBuilder.e(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "preferencesStore");
            valueManagerBuilder.d("android-keystore://" + masterKeyAlias);
            w7.a_2 valueManager = valueManagerBuilder.a();
            g_2 keysetHandle2;
            synchronized (valueManager) {
                keysetHandle2 = valueManager.b.a();
            }
            // Entry names use deterministic encryption, so the same name always encrypts to the
            // same stored key and a lookup can find an entry by encrypting the name again. Values
            // use a randomized AEAD instead.
            com.google.crypto.tink.DeterministicAead keyEncrypter = keysetHandle.a(com.google.crypto.tink.DeterministicAead.class);
            com.google.crypto.tink.Aead valueEncrypter = keysetHandle2.a(com.google.crypto.tink.Aead.class);
            // Mode 0 is Context.MODE_PRIVATE, and the encrypted entries share this file with the
            // two keysets.
            q1.b_2 encryptedSharedPreferences = new q1.b_2(context.getSharedPreferences("preferencesStore", 0), valueEncrypter, keyEncrypter);
            return new EncryptedPreferences(encryptedSharedPreferences);
        }
    }
}
