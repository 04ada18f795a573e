/*
 * Encoder singleton for s8_2 values, reached through INSTANCE and implementing x8.d_2. Its static
 * chain covers tags 3, 4 and 5 only, starting at 3 rather than 1.
 */
package app.encoders;

public final class ProtoEncoderNine implements x8.d_2 {
    public static final ProtoEncoderNine INSTANCE = new ProtoEncoderNine();

    // Field properties for tags 3 to 5.
    static {
        // The first object gets s 3 directly; the next two are derived from its d() result.
        r.e_2 attributes = new r.e_2();
        attributes.s = 3;
        r.e_2 attributes2 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
        attributes2.s = 4;
        r.e_2 attributes3 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes2.d()));
        attributes3.s = 5;
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes3.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Casts throw ClassCastException for other types.
        s8_2 value = (s8_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
