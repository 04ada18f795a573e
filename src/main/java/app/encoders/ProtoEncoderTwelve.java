/*
 * Encoder singleton for t7_2 values, reached through INSTANCE and implementing x8.d_2, with one
 * tag.
 */
package app.encoders;

public final class ProtoEncoderTwelve implements x8.d_2 {
    public static final ProtoEncoderTwelve INSTANCE = new ProtoEncoderTwelve();

    // Field property for tag 1.
    static {
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        // No chaining here: the single object's d() result goes straight through c1_2.o to
        // kd.f_2.i.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Casts throw ClassCastException for other types.
        t7_2 value = (t7_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
