package app.util

/** A value computed on first use: kotlin's Lazy under the name the app's classes store it as (AnalyticsUtils.lazy). */
interface LazyValue<out T> : Lazy<T>

/** kotlin's synchronized lazy, as a LazyValue. */
internal class SynchronizedLazyValue<out T>(initializer: () -> T) : LazyValue<T>, Lazy<T> by kotlin.lazy(initializer) {
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
