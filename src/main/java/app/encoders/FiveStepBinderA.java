/*
 * ObjectEncoder for FiveStepRecordA, reached through INSTANCE. Its static block builds five field
 * descriptors tagged 1 to 5, taking each builder after the first from DescriptorChain.next applied
 * to the previous built one, and registers the last.
 */
package app.encoders;

import androidx.fragment.app.c1_2;
import chain.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import registry.DescriptorRegistry;
import tagging.FieldTagBuilder;

/**
 * Binder with 5 steps.
 */

public final class FiveStepBinderA implements ObjectEncoder {
	/**
	 * Static initializers run in textual order, so INSTANCE is created before the descriptor chain
	 * below runs.
	 */
	public static final FiveStepBinderA INSTANCE = new FiveStepBinderA();
	static {
		// One tagged field descriptor per step.
		FieldTagBuilder field1 = new FieldTagBuilder();
		field1.tag = 1;
		FieldTagBuilder field2 = DescriptorChain.next(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field1.build()));
		field2.tag = 2;
		FieldTagBuilder field3 = DescriptorChain.next(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field2.build()));
		field3.tag = 3;
		FieldTagBuilder field4 = DescriptorChain.next(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field3.build()));
		field4.tag = 4;
		FieldTagBuilder field5 = DescriptorChain.next(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field4.build()));
		field5.tag = 5;
		// Only the tag 5 descriptor goes to DescriptorRegistry.register; the tag 1 to 4 results
		// are passed only to DescriptorChain.next.
		DescriptorRegistry.register(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field5.build()));
	}
	@Override
	public void encode(Object event, Object shared) {
		final FiveStepRecordA record = (FiveStepRecordA) event;
		ObjectEncoderContext binder = (ObjectEncoderContext) shared;
		throw null;
	}
}
