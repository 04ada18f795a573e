/*
 * Encoder singleton for d0_2 values, reached through INSTANCE and implementing x8.d_2. Its static
 * block chains attributes objects for tags 1 to 3, each derived from the previous d() result.
 */
package app.encoders;

public final class ProtoEncoderTen implements x8.d_2 {
    public static final ProtoEncoderTen INSTANCE = new ProtoEncoderTen();

    // Field properties for tags 1 to 3.
    static {
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        r.e_2 attributes2 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
        attributes2.s = 2;
        r.e_2 attributes3 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes2.d()));
        attributes3.s = 3;
        // The tag 3 result is passed to kd.f_2.i and dropped.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes3.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Casts throw ClassCastException for other types.
        d0_2 value = (d0_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
