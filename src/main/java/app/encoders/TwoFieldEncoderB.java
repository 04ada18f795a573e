/*
 * Creates one encoder instance. On class initialization it builds tag-1 Attributes and derives
 * tag-2 Attributes from it through c1_2.o with the Protobuf annotation class and
 * FormMappings.nextAttributes.
 */
package app.encoders;

import app.attributes.Attributes;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class TwoFieldEncoderB implements x8.d_2 {

    public static final TwoFieldEncoderB INSTANCE = new TwoFieldEncoderB();

    @Override
    public final void a(Object value, Object sink) {
        TwoFieldMessageB message = (TwoFieldMessageB) value;
        x8.e_2 context = (x8.e_2) sink;
        throw null;
    }

    static {
        // Builds the attributes for each field tag in turn.
        Attributes attrs1 = new Attributes();
        attrs1.tag = 1;
        Attributes attrs2 = FormMappings.nextAttributes(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs1.build()));
        attrs2.tag = 2;
        // The built tag-2 attributes end the chain here; no result of this call is kept.
        EnumMappers.copyProperties(androidx.fragment.app.c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, attrs2.build()));
    }
}
