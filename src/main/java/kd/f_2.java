// R8 helpers: outline of com.google.firebase.encoders.FieldDescriptor (copies the last field's properties), and
// the name of the app's unboxed text-alignment enum.
package kd;

import java.util.Collections;
import java.util.HashMap;

public final class f_2 {
    private f_2() {}

    public static void i(HashMap<?, ?> properties) { Collections.unmodifiableMap(new HashMap<>(properties)); }

    /** Style name of a text alignment code: 1 = left, 2 = center, 3 = right. */
    public static String a(int alignment) {
        if (alignment == 1) return "left";
        if (alignment == 2) return "center";
        if (alignment == 3) return "right";
        throw null;
    }
}
