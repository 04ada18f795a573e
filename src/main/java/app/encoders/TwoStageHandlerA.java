/*
 * Shared ObjectEncoder for TwoStageRecordA. Its static block builds Attributes tagged 1 and 2. The
 * second comes from EnumMappers.newAttributes over c1_2.o given Protobuf.class and the first one's
 * build() result. Its own result goes to FormMappings.makeUnmodifiableCopy.
 */
package app.encoders;

import androidx.fragment.app.c1_2;

import attributes.Attributes;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import app.forms.FormMappings;
import app.util2.EnumMappers;

public final class TwoStageHandlerA implements ObjectEncoder
{
	public static final TwoStageHandlerA INSTANCE;

	static
	{
		INSTANCE = new TwoStageHandlerA();

		Attributes tag1 = new Attributes();

		tag1.tag = 1;

		Attributes tag2 = EnumMappers.newAttributes(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag1.build()));

		tag2.tag = 2;

		FormMappings.makeUnmodifiableCopy(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, tag2.build()));
	}

	@Override
	public final void encode(Object value, Object output)
	{
		// Values of any other type fail here with ClassCastException.
		TwoStageRecordA record = (TwoStageRecordA)value;

		ObjectEncoderContext context = (ObjectEncoderContext)output;

		throw null;
	}
}
