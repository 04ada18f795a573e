/*
 * Rebuilds the typeface cache from scratch: the cache is cleared, then fonts are read first from
 * the build_assets/fonts asset folder and then from the files in fontDirectory. Each font that
 * loads is stored under its file name without the extension. A typeface equal to Typeface.DEFAULT,
 * or any error while creating one, skips just that font instead of failing the call, while errors
 * from listing or clearing propagate unchanged through rethrow.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import androidx.lifecycle.j0_2;

import app.ui.StringUtilsKt;

import ci.i_2;

import kotlin.Lazy;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import text.StringUtils;

public final class FontLoader {
    public final File fontDirectory;
    public final j0_2 cache;
    public final AssetManager assetManager;

    public FontLoader(AssetManager assets, j0_2 fontCache, File fontDirectory) {
        this.fontDirectory = fontDirectory;
        this.cache = fontCache;
        this.assetManager = assets;
    }

    public final void loadFonts() {
        try {
            // Clearing first means a font no longer present in either source drops out of the
            // cache after this call.
            this.cache.a.clear();
            // AssetManager.list may return null, in which case the asset phase is skipped.
            String[] assetNames = this.assetManager.list("build_assets/fonts");
            if (assetNames != null) {
                ArrayList<kotlin.Pair> fonts = new ArrayList<>();
                int length = assetNames.length;
                for (int index = 0; index < length; index++) {
                    String filePath = assetNames[index];
                    i_2.f(filePath, "asset");
                    Typeface typeface;
                    try {
                        typeface = Typeface.createFromAsset(this.assetManager, i_2.l(filePath, "build_assets/fonts/"));
                        // A result equal to Typeface.DEFAULT is treated as a failed load, the same
                        // as an exception thrown while creating it.
                        if (i_2.b(typeface, Typeface.DEFAULT)) {
                            typeface = null;
                        }
                    } catch (Throwable unused) {
                        typeface = null;
                    }
                    kotlin.Pair font = null;
                    if (typeface != null) {
                        Lazy isoDateFormat = StringUtilsKt.isoDateFormat;
                        // The cache key is the asset name cut before the '.' position found by
                        // StringUtils.lastIndexOf, e.g. Lato-Bold.ttf gives Lato-Bold.
                        String fontName = filePath.substring(0, StringUtils.lastIndexOf(filePath, ".", 6));
                        i_2.f(fontName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        font = new kotlin.Pair<>(fontName, typeface);
                    }
                    if (font != null) {
                        fonts.add(font);
                    }
                }
                Iterator<kotlin.Pair> it = fonts.iterator();
                while (it.hasNext()) {
                    kotlin.Pair entry = it.next();
                    this.cache.a.put((String) entry.getFirst(), (Typeface) entry.getSecond());
                }
            }
            // File.listFiles returns null when fontDirectory is missing or not a directory, which
            // skips the file phase.
            File[] files = this.fontDirectory.listFiles();
            if (files != null) {
                ArrayList<kotlin.Pair> fileFonts = new ArrayList<>();
                for (File file : files) {
                    i_2.f(file, "file");
                    Typeface typeface;
                    try {
                        typeface = Typeface.createFromFile(file);
                        if (i_2.b(typeface, Typeface.DEFAULT)) {
                            typeface = null;
                        }
                    } catch (Throwable th) {
                        // Unlike asset fonts, a font file that fails to load is logged before it
                        // is skipped.
                        Log.w("Intrinsics", "Error caught", th);
                        typeface = null;
                    }
                    kotlin.Pair font = null;
                    if (typeface != null) {
                        String name = file.getName();
                        i_2.f(name, "name");
                        String fontName = StringUtils.stripExtension(name, name);
                        font = new kotlin.Pair<>(fontName, typeface);
                    }
                    if (font != null) {
                        fileFonts.add(font);
                    }
                }
                // This phase puts after the asset phase, so for a name present in both sources the
                // file font is the last one put.
                Iterator<kotlin.Pair> it2 = fileFonts.iterator();
                while (it2.hasNext()) {
                    kotlin.Pair entry = it2.next();
                    this.cache.a.put((String) entry.getFirst(), (Typeface) entry.getSecond());
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
