package app.core.internal;

import android.graphics.Typeface;

import androidx.lifecycle.j0_2;

/**
 * The app's fonts by name: looks them up in the typeface cache that FontLoader fills from the bundled
 * and downloaded font files.
 */
public final class FontResources {
    public final j0_2 cache;

    public FontResources(j0_2 cache) {
        this.cache = cache;
    }

    /** The typeface loaded under this name (the file name without its extension), or null. */
    public final Typeface findFont(String name) {
        return this.cache.a.get(name);
    }
}
