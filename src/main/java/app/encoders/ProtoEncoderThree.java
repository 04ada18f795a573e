/*
 * Encoder singleton for r7_2 values, reached through INSTANCE and implementing x8.d_2. Its static
 * block chains two attributes objects, tags 1 and 2.
 */
package app.encoders;

public final class ProtoEncoderThree implements x8.d_2 {
    public static final ProtoEncoderThree INSTANCE = new ProtoEncoderThree();

    // Field properties for tags 1 and 2.
    static {
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        r.e_2 attributes2 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
        attributes2.s = 2;
        // The tag 2 result goes to kd.f_2.i and is not stored.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes2.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Other types throw ClassCastException here.
        r7_2 value = (r7_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
