/*
 * Adds nothing to EncryptedFileCache; the constructor only forwards the context and cache
 * directory to it.
 */
package outbox;

import android.content.Context;

import app.config3.EncryptedFileCache;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FileStorage extends EncryptedFileCache {

    public FileStorage(@NotNull Context context,
                       @NotNull File cacheDir) {
        super(context, cacheDir);
    }
}
