// R8 helpers: StringBuilder outline, outline of com.google.firebase.encoders.FieldDescriptor (copies a field's
// properties, starts the next AtProtobuf), and the name of the app's unboxed image scale-mode enum.
package aa;

import java.util.Collections;
import java.util.HashMap;

public final class a_2 {
    private a_2() {}

    public static StringBuilder g(String start) { return new StringBuilder(start); }

    public static r.e_2 h(HashMap<?, ?> properties) {
        Collections.unmodifiableMap(new HashMap<>(properties));
        return new r.e_2();
    }

    /** Style name of a scale mode code: 1 = fill, 2 = fit. */
    public static String c(int scaleMode) {
        if (scaleMode == 1) return "fill";
        if (scaleMode == 2) return "fit";
        throw null;
    }
}
