// androidx.arch.core.util.Function
package m;

/**
 * Adds no members, so every implementation is an androidx Function.
 */
public interface a_2<I, O> extends androidx.arch.core.util.Function<I, O> {
}
