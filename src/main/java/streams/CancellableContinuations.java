// Stands for kotlin.io.ByteStreamsKt (copyTo) and kotlin.collections.CollectionsKt (the name is misleading).
package streams;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stream copying and list building through Kotlin's standard library.
 */
public final class CancellableContinuations {
    private CancellableContinuations() {
    }

    /**
     * Copies through an 8192-byte buffer until in is exhausted and returns the number of bytes
     * copied; neither stream is closed.
     */
    public static long copyTo(java.io.InputStream in, java.io.OutputStream out) { return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192); }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }
}
