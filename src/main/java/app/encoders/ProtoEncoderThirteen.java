/*
 * Encoder singleton for t8_2 values, reached through INSTANCE and implementing x8.d_2. Its static
 * initialiser runs the longest chain here, eight attributes objects tagged 1 through 8. At each
 * step s is set, d() is read, and the result is combined with the Protobuf annotation class by
 * c1_2.o and passed to aa.a_2.h for the next object.
 */
package app.encoders;

public final class ProtoEncoderThirteen implements x8.d_2 {
    public static final ProtoEncoderThirteen INSTANCE = new ProtoEncoderThirteen();

    // Field properties for tags 1 to 8.
    static {
        // The chain begins with a fresh object; tags must stay in order because each object is
        // built from the one before it.
        r.e_2 attributes = new r.e_2();
        attributes.s = 1;
        r.e_2 attributes2 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes.d()));
        attributes2.s = 2;
        r.e_2 attributes3 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes2.d()));
        attributes3.s = 3;
        r.e_2 attributes4 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes3.d()));
        attributes4.s = 4;
        r.e_2 attributes5 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes4.d()));
        attributes5.s = 5;
        r.e_2 attributes6 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes5.d()));
        attributes6.s = 6;
        r.e_2 attributes7 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes6.d()));
        attributes7.s = 7;
        r.e_2 attributes8 = aa.a_2.h(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes7.d()));
        attributes8.s = 8;
        // Only the tag 8 result is handed to kd.f_2.i, and none of the chain is kept.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes8.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Non-matching argument types throw ClassCastException at these casts.
        t8_2 value = (t8_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
