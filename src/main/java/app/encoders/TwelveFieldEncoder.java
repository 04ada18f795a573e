/*
 * Holds one shared encoder and a static initializer that builds a chain of twelve Attributes. The
 * Nth object receives tag N and is then built. The built value goes with the Protobuf annotation
 * class into c1_2.o, and FormMappings.nextAttributes returns the object for tag N+1. The chain
 * ends when the built tag-12 value is handed to EnumMappers.copyProperties. Everything runs once,
 * after INSTANCE is created.
 */
package app.encoders;

import app.attributes.Attributes;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class TwelveFieldEncoder implements x8.d_2 {

    public static final TwelveFieldEncoder INSTANCE = new TwelveFieldEncoder();

    @Override
    public final void a(Object value, Object sink) {
        TwelveFieldMessage message = (TwelveFieldMessage) value;
        x8.e_2 context = (x8.e_2) sink;
        // Casting comes first, so a mismatched value throws ClassCastException; otherwise throwing
        // null raises NullPointerException and nothing is encoded.
        throw null;
    }

    static {
        // Builds the attributes for each field tag in turn.
        Attributes attrs1 = new Attributes();
        // Only this Attributes is constructed with new. The other eleven come from the previous
        // step, so every tag has to be set before the build call that feeds the next link.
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
        // Each tag value matches its position in the chain: tag 7 goes onto the object derived
        // from the built tag-6 attributes.
        Attributes attrs7 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs6.build()));
        attrs7.tag = 7;
        Attributes attrs8 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs7.build()));
        attrs8.tag = 8;
        Attributes attrs9 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs8.build()));
        attrs9.tag = 9;
        Attributes attrs10 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs9.build()));
        attrs10.tag = 10;
        Attributes attrs11 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs10.build()));
        attrs11.tag = 11;
        Attributes attrs12 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs11.build()));
        attrs12.tag = 12;
        // The built tag-12 attributes are the last value passed on; no result of copyProperties is
        // stored.
        EnumMappers.copyProperties(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs12.build()));
    }
}
