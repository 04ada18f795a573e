// R8 outline from com.google.firebase.encoders.FieldDescriptor.Builder.build(): an unmodifiable copy of the properties.
package af;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map g(Map properties) { return Collections.unmodifiableMap(new HashMap(properties)); }
}
