// R8 helpers: StringBuilder outline, and outline of com.google.firebase.encoders.FieldDescriptor (copies a field's
// properties, starts the next AtProtobuf).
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
}
