/*
 * Loads a named template as text. It first looks in a "templates" folder under the directory from
 * AnalyticsUtils.getFilesDir, then in the app assets. For assets, build_assets/templates is used
 * if its listing matches the name through rh.k_2.g0; otherwise templates/ is opened. A missing
 * file yields null, and other I/O failures are rethrown unchecked.
 */
package app.templates;

import android.content.Context;
import android.content.res.AssetManager;

import app.util.AnalyticsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateLoader {
    public final AssetManager assets;
    public final Context context;

    public TemplateLoader(AssetManager assetManager, Context context) {
        this.assets = assetManager;
        this.context = context;
    }

    public final String loadTemplate(String str, boolean z) {
        String readText;
        Intrinsics.checkNotNullParameter(str, "name");
        try {
            File dir = new File(AnalyticsUtils.getFilesDir(this.context), "templates");
            // With z true, ".html" is appended before any lookup, so "page" becomes "page.html" in
            // all three locations.
            if (z) {
                str = str + ".html";
            }
            File file = new File(dir, str);
            // A file in the files directory takes precedence over both asset folders.
            if (file.exists()) {
                str = AnalyticsUtils.readFile(file);
            } else {
                String[] list = this.assets.list("build_assets/templates");
                if (list != null && rh.k_2.g0(str, list)) {
                    InputStream open = this.assets.open("build_assets/templates/" + str);
                    try {
                        Intrinsics.checkNotNullExpressionValue(open, "it");
                        readText = c9.g_2.S(new InputStreamReader(open, qk.a_2.b));
                    } catch (Throwable th) {
                        AnalyticsUtils.closeFinally(open, th);
                        throw th;
                    }
                    AnalyticsUtils.closeFinally(open, null);
                } else {
                    InputStream open2 = this.assets.open("templates/" + str);
                    try {
                        Intrinsics.checkNotNullExpressionValue(open2, "it");
                        readText = c9.g_2.S(new InputStreamReader(open2, qk.a_2.b));
                    } catch (Throwable th) {
                        AnalyticsUtils.closeFinally(open2, th);
                        throw th;
                    }
                    AnalyticsUtils.closeFinally(open2, null);
                }
                str = readText;
            }
            return str;
        } catch (FileNotFoundException unused) {
            return null;
        } catch (IOException e) {
            // Other IOExceptions escape unchecked through sneakyThrow, so callers can receive them
            // even though the method declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
