package keys;

import java.io.Serializable;

/**
 * A serializable wrapper around a string, compared by its text
 */
public final class StringKey implements Serializable
{
    /** The text inside the key */
    public String text;

    /** A marker character, '\0' by default */
    public char marker = 0;

    /**
     * Compares a [StringKey] to another object
     *
     * @param other - the other object
     * @return true if both texts are non-null and equal
     * @see Object.equals
     */
    @Override
    public final boolean equals(Object other) {
        final StringKey stringKey = other instanceof StringKey ? (StringKey) other : null;
        // Keys with null text are never equal, not even to themselves; the marker is not compared,
        // so equal texts match whatever their markers are.
        return text != null && stringKey != null && text.equals(stringKey.text);
    }

    /**
     * The hashcode of the StringKey
     *
     * @return the hashcode of [text]
     */
    @Override
    public final int hashCode() {
        // Only the text is hashed, which keeps the hash consistent with equals.
        return text != null ? text.hashCode() : 0;
    }

    /**
     * The constructor for a [StringKey]
     *
     * @param str - the string to wrap
     */
    public StringKey(String str) {
        this.text = str;
    }
}
