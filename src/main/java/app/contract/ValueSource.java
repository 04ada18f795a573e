/*
 * Exposes a pair of untyped values through two separate accessors.
 */
package app.contract;

public interface ValueSource {
  Object getFirst();
  Object getSecond();
}
