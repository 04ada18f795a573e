/*
 * Shared ObjectEncoder for ThreeStageRecordC. Its static block builds Attributes tagged 1, 2 and
 * 3. Each stage after the first is produced by EnumMappers.newAttributes from c1_2.o given
 * Protobuf.class and the prior stage's build() result. The final result is passed to
 * FormMappings.makeUnmodifiableCopy.
 */
package app.encoders;

import androidx.fragment.app.c1_2;

import attributes.Attributes;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class ThreeStageHandlerC implements ObjectEncoder
{
	public static final ThreeStageHandlerC INSTANCE;

	static
	{
		INSTANCE = new ThreeStageHandlerC();

		Attributes tag1 = new Attributes();

		tag1.tag = 1;

		Attributes tag2 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag1.build()));

		tag2.tag = 2;

		Attributes tag3 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag2.build()));

		tag3.tag = 3;

		FormMappings.makeUnmodifiableCopy(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag3.build()));
	}

	@Override
	public final void encode(Object value, Object output)
	{
		ThreeStageRecordC record = (ThreeStageRecordC)value;

		// An output that is not an ObjectEncoderContext fails here with ClassCastException.
		ObjectEncoderContext context = (ObjectEncoderContext)output;

		throw null;
	}
}
