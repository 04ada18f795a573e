// Stands for kotlin.LazyKt (lazy); its other members here are the app's own component getters, not kotlin-stdlib.
package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }
}
