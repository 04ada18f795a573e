// com.google.firebase.encoders.config.EncoderConfig; a is its registerEncoder(Class, ObjectEncoder)
package y8;

import com.google.firebase.encoders.ObjectEncoder;

public interface a_2 {
    Object a(Class type, ObjectEncoder encoder);
}
