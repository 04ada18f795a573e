// Stands for kotlin.LazyKt, kotlin.io.CloseableKt and kotlin.io.FilesKt (merged; plus the app's files directory).
package n7;

import android.content.Context;
import java.io.Closeable;
import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a0_2 {
    private a0_2() {
    }

    /**
     * The Lazy runs the initializer on the first access to value and keeps that result; in
     * Kotlin's default mode, concurrent first accesses are synchronized.
     */
    public static <T> Lazy<T> d0(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }

    // mode is an unboxed LazyThreadSafetyMode (ordinal + 1).
    public static <T> Lazy<T> c0(int mode, Function0<? extends T> initializer) { return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer); }

    /**
     * Closes the closeable; when cause is non-null, a failure while closing is added to cause as
     * suppressed rather than replacing it, and a null closeable is skipped.
     */
    public static void y(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }

    /**
     * Reads the whole file into memory as UTF-8.
     */
    public static String l0(File file) { return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8); }

    public static File S(Context context) { return context.getFilesDir(); }
}
