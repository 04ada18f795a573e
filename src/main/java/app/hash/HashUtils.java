package app.hash;

/**
 * One step of a data class's hashCode: the hash so far plus the text's hash, times the multiplier.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
