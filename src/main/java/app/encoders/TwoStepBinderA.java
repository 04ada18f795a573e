/*
 * ObjectEncoder for EncoderHolder events, reached through INSTANCE. Its static block tags a first
 * builder 1 and passes the built result to DescriptorChain.next to get a second builder, which is
 * tagged 2 and registered.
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

public final class TwoStepBinderA implements ObjectEncoder {
	/**
	 * Initialized before the static block, following the textual order of static initializers.
	 */
	public static final TwoStepBinderA INSTANCE = new TwoStepBinderA();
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
		final EncoderHolder holder = (EncoderHolder) event;
		ObjectEncoderContext binder = (ObjectEncoderContext) shared;
		throw null;
	}
}
