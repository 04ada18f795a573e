/*
 * Declares an empty final class with no members of its own.
 */
package app.encoders;

public final class EmptyPlaceholder {

}
