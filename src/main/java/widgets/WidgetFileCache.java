package widgets;

import android.content.Context;

import app.config3.EncryptedFileCache;

import java.io.File;

/**
 * The platform's widgets script (widgets.js) as the app keeps it: one encrypted file in the cache folder. Article
 * pages read it through the o4c-html-resource scheme.
 */
public final class WidgetFileCache extends EncryptedFileCache {

    public WidgetFileCache(Context context, File file) {
        super(context, file);
    }

    /** The stored script (WidgetsClient hashes it to compare); null when none is stored. */
    public String getHash() {
        return readCache();
    }

    public void setHash(String script) {
        writeCache(script);
    }
}
