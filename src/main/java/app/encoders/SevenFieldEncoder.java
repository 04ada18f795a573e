/*
 * Holds one shared encoder whose a method casts its arguments and then throws
 * NullPointerException. Its static initializer builds Attributes for tags 1 to 7 in a chain: each
 * built value goes with the Protobuf annotation class into c1_2.o, and FormMappings.nextAttributes
 * turns that into the next Attributes. The built tag-7 value goes to EnumMappers.copyProperties.
 */
package app.encoders;

import app.attributes.Attributes;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class SevenFieldEncoder implements x8.d_2 {

    public static final SevenFieldEncoder INSTANCE = new SevenFieldEncoder();

    @Override
    public final void a(Object value, Object sink) {
        SevenFieldMessage message = (SevenFieldMessage) value;
        x8.e_2 context = (x8.e_2) sink;
        // A value of the wrong type stops at the cast with ClassCastException; otherwise throw
        // null raises NullPointerException.
        throw null;
    }

    static {
        // Builds the attributes for each field tag in turn.
        Attributes attrs1 = new Attributes();
        // Only this first Attributes is constructed directly. Tags 2 to 7 are set on objects
        // returned by the previous step, so each tag has to be assigned before that object is
        // built.
        attrs1.tag = 1;
        Attributes attrs2 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs1.build()));
        attrs2.tag = 2;
        Attributes attrs3 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs2.build()));
        attrs3.tag = 3;
        Attributes attrs4 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs3.build()));
        attrs4.tag = 4;
        Attributes attrs5 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs4.build()));
        attrs5.tag = 5;
        Attributes attrs6 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs5.build()));
        attrs6.tag = 6;
        Attributes attrs7 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs6.build()));
        attrs7.tag = 7;
        EnumMappers.copyProperties(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs7.build()));
    }
}
