/*
 * Encoder singleton for t5_2 values, reached through INSTANCE and implementing x8.d_2. The static
 * block sets tags 1 to 4 on a chain of attributes objects. Each later object is derived from the
 * previous d() result together with the Protobuf annotation class.
 */
package app.encoders;

public final class ProtoEncoderSix implements x8.d_2 {
    public static final ProtoEncoderSix INSTANCE = new ProtoEncoderSix();

    // Field properties for tags 1 to 4.
    static {
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        r.e_2 attributes2 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
        attributes2.s = 2;
        r.e_2 attributes3 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes2.d()));
        attributes3.s = 3;
        r.e_2 attributes4 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes3.d()));
        attributes4.s = 4;
        // The tag 4 result reaches kd.f_2.i and is not stored.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes4.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Other types throw ClassCastException at these casts.
        t5_2 value = (t5_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
