// Stands for com.google.firebase.encoders.ObjectEncoderContext (a = add(FieldDescriptor, Object)).
package x8;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public interface e_2 extends ObjectEncoderContext {
    /**
     * Unwraps the FieldDescriptor that c_2 built and returns whatever add returns, so calls chain
     * as with add.
     */
    default ObjectEncoderContext a(c_2 field, Object value) throws IOException { return add(field.descriptor, value); }
}
