// Stands for kotlin.collections.CollectionsKt.
package rh;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    // asIterable is inline-only in the library: it returns the receiver itself.
    public static <T> Iterable<T> asIterable(Iterable<T> iterable) { return iterable; }

    public static <T> T w0(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }

    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) { return CollectionsKt.minus(iterable, elements); }

    public static <T> T u0(Iterable<? extends T> iterable) { return CollectionsKt.first(iterable); }

    // mask: the defaults bits of joinToString (2 prefix, 4 postfix, 32 transform).
    public static <T> String joinToString$default(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) { return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }
}
