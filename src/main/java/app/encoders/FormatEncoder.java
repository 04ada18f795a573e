/*
 * Singleton encoder that writes an r9_2 value's a member as the one field named format into an
 * x8.e_2 context.
 */
package app.encoders;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements x8.d_2 {
    public static final x8.c_2 formatField;
    public static final FormatEncoder INSTANCE = new FormatEncoder();

    static {
        // Runs once at class load; the descriptor's properties come from an attributes object
        // whose s is 1, paired with the Protobuf annotation class.
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        HashMap properties = androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d());
        formatField = new x8.c_2("format", af.b_2.g(properties));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        r9_2 value = (r9_2) obj;
        ((x8.e_2) context).a(formatField, value.a);
    }
}
