/*
 * Encoder singleton for c0_2 values, reached through INSTANCE and implementing x8.d_2. The static
 * block sets s to 1, 2, 3 and 4 on successive attributes objects. Each later object comes from
 * aa.a_2.h of c1_2.o applied to the Protobuf class and the prior d() result.
 */
package app.encoders;

public final class ProtoEncoderFourteen implements x8.d_2 {
    public static final ProtoEncoderFourteen INSTANCE = new ProtoEncoderFourteen();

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
        // The tag 4 result goes to kd.f_2.i; nothing is kept.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes4.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Non-matching argument types throw ClassCastException here.
        c0_2 value = (c0_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
