/*
 * Encoder singleton for s7_2 values, reached through INSTANCE and implementing x8.d_2. Its static
 * block builds one attributes object per tag, 1 through 6. Each object after the first comes from
 * aa.a_2.h applied to c1_2.o of the Protobuf class and the previous object's d() result.
 */
package app.encoders;

public final class ProtoEncoderEight implements x8.d_2 {
    public static final ProtoEncoderEight INSTANCE = new ProtoEncoderEight();

    // Field properties for tags 1 to 6.
    static {
        // s is set on each object before its d() result is passed on; none of the objects are kept
        // in fields.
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
        // The last result goes to kd.f_2.i and is not stored.
        kd.f_2.i(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attributes6.d()));
    }

    @Override
    public final void a(Object obj, Object context) {
        // Arguments of other types throw ClassCastException at these casts.
        s7_2 value = (s7_2) obj;
        x8.e_2 encoderContext = (x8.e_2) context;
        throw null;
    }
}
