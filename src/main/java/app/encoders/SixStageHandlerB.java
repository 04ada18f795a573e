/*
 * Shared ObjectEncoder for SixStageRecordB. Its static block chains six Attributes numbered 1 to
 * 6. Every later stage comes from EnumMappers.newAttributes over c1_2.o called with Protobuf.class
 * and the prior stage's build() output. The final output goes to
 * FormMappings.makeUnmodifiableCopy.
 */
package app.encoders;

import androidx.fragment.app.c1_2;

import attributes.Attributes;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class SixStageHandlerB implements ObjectEncoder
{
	public static final SixStageHandlerB INSTANCE;

	static
	{
		INSTANCE = new SixStageHandlerB();

		Attributes tag1 = new Attributes();

		tag1.tag = 1;

		// The tag is assigned only after newAttributes returns, so each stage is numbered one
		// above the stage it was built from.
		Attributes tag2 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag1.build()));

		tag2.tag = 2;

		Attributes tag3 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag2.build()));

		tag3.tag = 3;

		Attributes tag4 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag3.build()));

		tag4.tag = 4;

		Attributes tag5 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag4.build()));

		tag5.tag = 5;

		Attributes tag6 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag5.build()));

		tag6.tag = 6;

		FormMappings.makeUnmodifiableCopy(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag6.build()));
	}

	@Override
	public final void encode(Object value, Object output)
	{
		SixStageRecordB record = (SixStageRecordB)value;

		ObjectEncoderContext context = (ObjectEncoderContext)output;

		throw null;
	}
}
