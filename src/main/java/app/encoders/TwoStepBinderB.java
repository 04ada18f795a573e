/*
 * ObjectEncoder for TwoStepRecordB, reached through INSTANCE. When the class initializes, a
 * builder tagged 1 is built, and DescriptorChain.next turns its result into a second builder that
 * is tagged 2 and registered.
 */
package app.encoders;

import androidx.fragment.app.c1_2;
import chain.DescriptorChain;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import registry.DescriptorRegistry;
import tagging.FieldTagBuilder;

/**
 * Binder with 2 steps.
 */

public final class TwoStepBinderB implements ObjectEncoder {
	/**
	 * Exists before the static block runs, by the textual order of static initializers.
	 */
	public static final TwoStepBinderB INSTANCE = new TwoStepBinderB();
	static {
		// One tagged field descriptor per step.
		FieldTagBuilder field1 = new FieldTagBuilder();
		field1.tag = 1;
		FieldTagBuilder field2 = DescriptorChain.next(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field1.build()));
		field2.tag = 2;
		DescriptorRegistry.register(c1_2.o(com.google.firebase.encoders.proto.Protobuf.class, field2.build()));
	}
	@Override
	public void encode(Object event, Object shared) {
		final TwoStepRecordB record = (TwoStepRecordB) event;
		ObjectEncoderContext binder = (ObjectEncoderContext) shared;
		throw null;
	}
}
