/*
 * Final EncryptedFileCache subclass whose constructor passes context and directory straight to the
 * parent.
 */
package app.config3;

import android.content.Context;

import java.io.File;

public final class FileCache extends EncryptedFileCache {

    public FileCache(Context context, File dir) {
        super(context, dir);
    }
}
