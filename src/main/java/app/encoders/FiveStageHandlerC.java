/*
 * Shared ObjectEncoder for FiveStageRecordC. Its static block chains five Attributes numbered 1 to
 * 5. Every stage after the first is made by EnumMappers.newAttributes from c1_2.o given
 * Protobuf.class and the previous stage's build() output. The fifth stage's output is passed to
 * FormMappings.makeUnmodifiableCopy.
 */
package app.encoders;

import androidx.fragment.app.c1_2;

import attributes.Attributes;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class FiveStageHandlerC implements ObjectEncoder
{
	public static final FiveStageHandlerC INSTANCE;

	static
	{
		// The instance is created first in class initialization, ahead of the attribute chain.
		INSTANCE = new FiveStageHandlerC();

		Attributes tag1 = new Attributes();

		tag1.tag = 1;

		Attributes tag2 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag1.build()));

		tag2.tag = 2;

		Attributes tag3 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag2.build()));

		tag3.tag = 3;

		Attributes tag4 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag3.build()));

		tag4.tag = 4;

		Attributes tag5 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag4.build()));

		tag5.tag = 5;

		FormMappings.makeUnmodifiableCopy(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag5.build()));
	}

	@Override
	public final void encode(Object value, Object output)
	{
		FiveStageRecordC record = (FiveStageRecordC)value;

		ObjectEncoderContext context = (ObjectEncoderContext)output;

		throw null;
	}
}
