/*
 * Keeps one encoder instance whose a method casts its arguments and then throws
 * NullPointerException. A static initializer builds Attributes for tags 1, 2 and 3 as a chain:
 * each built value goes with the Protobuf annotation class into c1_2.o, and
 * FormMappings.nextAttributes turns that result into the next Attributes.
 */
package app.encoders;

import app.attributes.Attributes;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class ThreeFieldEncoder implements x8.d_2 {

    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    @Override
    public final void a(Object value, Object sink) {
        ThreeFieldMessage message = (ThreeFieldMessage) value;
        x8.e_2 context = (x8.e_2) sink;
        throw null;
    }

    static {
        // Builds the attributes for each field tag in turn.
        Attributes attrs1 = new Attributes();
        attrs1.tag = 1;
        Attributes attrs2 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs1.build()));
        attrs2.tag = 2;
        Attributes attrs3 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs2.build()));
        attrs3.tag = 3;
        EnumMappers.copyProperties(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs3.build()));
    }
}
