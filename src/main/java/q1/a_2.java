// androidx.security.crypto.EncryptedFile (with its FileEncryptionScheme and EncryptedFileInputStream)
package q1;

import androidx.security.crypto.EncryptedFile;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.lang.reflect.Constructor;

import android.content.Context;

/**
 * The real class is final and its constructor package-private, so this hands every call to a real instance. The
 * shrunk constructor lost the master key alias and context arguments, which the real streams do not use.
 */
public final class a_2 {
    public final EncryptedFile a;

    public a_2(File file, StreamingAead streamingAead) {
        this.a = create(file, null, streamingAead, null);
    }

    private static EncryptedFile create(File file, String masterKeyAlias, StreamingAead aead, Context context) {
        try {
            Constructor<EncryptedFile> c = EncryptedFile.class.getDeclaredConstructor(
                    File.class, String.class, StreamingAead.class, Context.class);
            c.setAccessible(true);
            return c.newInstance(file, masterKeyAlias, aead, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // EncryptedFile.openFileInput
    public a_3 a() {
        try { return new a_3(a.openFileInput()); } catch (Exception e) { throw b_2.<RuntimeException>rethrow(e); }
    }

    // EncryptedFile.openFileOutput
    public FileOutputStream b() {
        try { return a.openFileOutput(); } catch (Exception e) { throw b_2.<RuntimeException>rethrow(e); }
    }

    // EncryptedFile.EncryptedFileInputStream (private in the library): the decrypting stream openFileInput returns.
    public static final class a_3 extends FilterInputStream {
        a_3(FileInputStream in) { super(in); }
    }

    // EncryptedFile.FileEncryptionScheme; s is its key template.
    public enum c_2 {
        AES256_GCM_HKDF_4KB(AesGcmHkdfStreamingKeyManager.aes256GcmHkdf4KBTemplate());

        public final KeyTemplate s;

        c_2(KeyTemplate template) { this.s = template; }
    }
}
