// androidx.security.crypto.MasterKeys
package q1;

import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.MasterKeys;

public final class c_2 {
    /**
     * Library spec for an AES-256 GCM key kept in the Android Keystore.
     */
    public static final KeyGenParameterSpec a = MasterKeys.AES256_GCM_SPEC;

    private c_2() {}

    // MasterKeys.getOrCreate; its checked exceptions pass through unchanged.
    public static String a(KeyGenParameterSpec spec) {
        // Returns the Keystore alias and creates the key when it is missing; checked failures are
        // rethrown unwrapped by q1.b_2.rethrow.
        try { return MasterKeys.getOrCreate(spec); } catch (Exception e) { throw b_2.<RuntimeException>rethrow(e); }
    }
}
