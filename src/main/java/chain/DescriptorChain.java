// R8 outline around com.google.firebase.encoders.FieldDescriptor: copies a field's properties, starts the next AtProtobuf.
package chain;

import java.util.Collections;
import java.util.HashMap;

import tagging.FieldTagBuilder;

public final class DescriptorChain {
    private DescriptorChain() {}

    public static FieldTagBuilder next(HashMap<?, ?> properties) {
        Collections.unmodifiableMap(new HashMap<>(properties));
        return new FieldTagBuilder();
    }
}
