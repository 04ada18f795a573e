package callbacks;

/**
 * A listener handed one value at a time: androidx's Consumer, as the configuration-change listeners take it.
 */
public interface ValueListener<T> extends androidx.core.util.Consumer<T> {
}
