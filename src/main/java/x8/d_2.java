// Stands for com.google.firebase.encoders.ObjectEncoder (a = encode).
package x8;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public interface d_2 extends ObjectEncoder<Object> {
    void a(Object value, Object context) throws IOException;

    /**
     * Routes the library's encode to a, so an implementation writes only a and receives the
     * context unchanged as a plain Object.
     */
    @Override
    default void encode(Object value, ObjectEncoderContext context) throws IOException { a(value, context); }
}
