package app.util3;

/**
 * Null-safe equality of two values (ModelBase compares its fields with it).
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
