// R8 helpers: outline of com.google.firebase.encoders.FieldDescriptor.Builder.withProperty (one-entry property
// map), and unboxed-enum helpers of the app (name of an SCT version, values of the nav-bar button type).
package androidx.fragment.app;

import java.util.HashMap;

public final class c1_2 {
    private c1_2() {}

    /** The property map of a field descriptor: the annotation keyed by its annotation type. */
    public static HashMap<Class<?>, Object> o(Class<?> annotationType, Object property) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, property);
        return properties;
    }

    /** toString() of the unboxed SCT version (1 = V1, 2 = UNKNOWN_VERSION); anything else gives "null". */
    public static String v(int version) {
        if (version == 1) return "V1";
        if (version == 2) return "UNKNOWN_VERSION";
        return "null";
    }

    /** values() of the unboxed nav-bar button type: codes 1 to 21 (ordinals 0 to 20). */
    public static int[] _values() {
        int[] values = new int[21];
        for (int i = 0; i < values.length; i++) values[i] = i + 1;
        return values;
    }
}
