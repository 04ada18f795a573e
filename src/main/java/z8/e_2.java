// com.google.firebase.encoders.json.JsonDataEncoderBuilder: a holds the object encoders, b the value encoders, c the
// fallback encoder (null: the library's own) and d whether null values are left out; z8.f_2 hands them to the library
package z8;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;

public final class e_2 implements y8.a_2 {
    public final HashMap a = new HashMap();
    public final HashMap b = new HashMap();
    public ObjectEncoder c;
    public boolean d;

    // JsonDataEncoderBuilder.registerEncoder(Class, ObjectEncoder)
    @Override
    @SuppressWarnings("unchecked")
    public Object a(Class type, ObjectEncoder encoder) {
        a.put(type, encoder);
        b.remove(type);
        return this;
    }
}
