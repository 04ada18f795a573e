// R8 outline around com.google.firebase.encoders.FieldDescriptor: copies the last field's properties.
package registry;

import java.util.Collections;
import java.util.HashMap;

public final class DescriptorRegistry {
    private DescriptorRegistry() {}

    public static void register(HashMap<?, ?> properties) { Collections.unmodifiableMap(new HashMap<>(properties)); }
}
