/*
 * Keeps one text file encrypted on disk, reading it back as a string or replacing it with new
 * content. Both methods get the encrypted-file object from a Lazy, so the keyset and streaming
 * AEAD setup in ProviderFactory runs on the first read or write rather than in the constructor.
 * Errors never reach the caller: readCache returns null and removes a file it cannot read, and
 * writeCache only logs.
 */
package app.config3;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Iterator;

import n7.a0_2;

import kotlin.Lazy;

import qk.v_2;

import com.google.crypto.tink.StreamingAead;

public class EncryptedFileCache {

    public final Context context;
    public final File file;
    /**
     * Forms the android-keystore URI of the master key that protects the file keyset.
     */
    public final String masterKeyAlias;
    public final Lazy encryptedFileProvider;

    public EncryptedFileCache(Context context, File file) {
        this.context = context;
        this.file = file;

        // set the master key alias
        masterKeyAlias = q1.c_2.a(q1.c_2.a);

        // the encrypted file is built lazily on first use
        encryptedFileProvider = a0_2.d0(new ProviderFactory());
    }

    public final String readCache() {
        try {
            // A missing file returns null before the keyset is touched, so the lazy setup does not
            // run.
            if (!file.exists()) return null;
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(((q1.a_2) encryptedFileProvider.getValue()).a(), qk.a_2.b));
            try {
                for (Iterator iterator = pk.k_2.n0(new ai.b_2(br)).iterator(); iterator.hasNext();) {
                    String line = (String) iterator.next();
                    // The separator follows every line, including the last, so lines a and b give
                    // a, separator, b, separator.
                    stringBuilder.append(line).append(v_2.a);
                }
            } catch (Throwable e) {
                a0_2.y(br, e);
                throw e;
            }
            a0_2.y(br, null);
            return stringBuilder.toString();
        }catch (Throwable e) {
            Log.e("EncryptedFileCache", "Failed to load cached file", e);
            // Deleting the file makes later reads return null at the exists check instead of
            // failing again.
            if(file.exists()){
                file.delete();
            }
        }
        return null;
    }

    public final void writeCache(String fileContent) {
        try {
            // Any old file is removed before the encrypted output stream is opened.
            if(file.exists()){
                file.delete();
            }
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(((q1.a_2) encryptedFileProvider.getValue()).b(), qk.a_2.b));
            try {
                bw.write(fileContent);
            }catch (Throwable e) {
                a0_2.y(bw, e);
                throw e;
            }
            a0_2.y(bw, null);
        }catch (Throwable e) {
            Log.e("EncryptedFileCache", "Failed to write cache to file", e);
        }
    }

    private final class ProviderFactory extends Lambda implements Function0 {
        ProviderFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            q1.a_2.c_2 algorithm = q1.a_2.c_2.AES256_GCM_HKDF_4KB;
            // registers the streaming AEAD key managers and their wrapper
            try {
                // Registration must come before the StreamingAead lookup below. Its checked
                // failure becomes an IllegalStateException, which readCache and writeCache catch
                // and log.
                com.google.crypto.tink.streamingaead.StreamingAeadConfig.register();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            w7.a_2.a_3 keysetBuilder = new w7.a_2.a_3();
            keysetBuilder.e = algorithm.s;
            keysetBuilder.e(context, "__androidx_security_crypto_encrypted_file_keyset__",
                    "__androidx_security_crypto_encrypted_file_pref__");
            // Tink resolves this URI to the Android Keystore key named by masterKeyAlias.
            keysetBuilder.d("android-keystore://" + masterKeyAlias);
            w7.a_2 keysetManager = keysetBuilder.a();
            s7.g_2 keysetHandle;
            synchronized (keysetManager) {
                keysetHandle = keysetManager.b.a();
            }
            StreamingAead streamingAead = keysetHandle.a(StreamingAead.class);
            return new q1.a_2(file, streamingAead);
        }
    }
}
