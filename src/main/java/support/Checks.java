package support;

/**
 * Argument checks of the support code.
 */
public final class Checks {
    private Checks() {
    }

    /** Returns value; an empty or null value fails with message. */
    public static String checkNotEmpty(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
