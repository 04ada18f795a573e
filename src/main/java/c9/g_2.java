// Stands for kotlin.collections.CollectionsKt/ArraysKt, kotlin.io, kotlin.comparisons and kotlinx.coroutines.CoroutineScopeKt (merged).
package c9;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class g_2 {
    private g_2() {
    }

    @SafeVarargs
    public static <T> List<T> O(T... elements) { return CollectionsKt.listOf(elements); }

    public static <T> List<T> K(T element) { return CollectionsKt.listOf(element); }

    /**
     * null gives an empty list.
     */
    public static <T> List<T> N(T element) { return CollectionsKt.listOfNotNull(element); }

    /**
     * A fixed-size view of the array; writes show through both ways.
     */
    public static <T> List<T> L(T[] array) { return ArraysKt.asList(array); }

    /**
     * Reads to the end; the reader stays open.
     */
    public static String S(Reader reader) { return kotlin.io.TextStreamsKt.readText(reader); }

    /**
     * Copies in 8192-byte chunks, returns the byte count, and closes neither stream.
     */
    public static long p(InputStream in, OutputStream out) { return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192); }

    /**
     * null sorts first; otherwise the result is a.compareTo(b).
     */
    public static <T extends Comparable<?>> int n(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }

    /**
     * Adds a Job if the context has none, so the scope can be cancelled.
     */
    public static CoroutineScope h(CoroutineContext context) { return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context); }

    /**
     * Always throws ArithmeticException, for an index past Int.MAX_VALUE.
     */
    public static void d0() { CollectionsKt.throwIndexOverflow(); }
}
