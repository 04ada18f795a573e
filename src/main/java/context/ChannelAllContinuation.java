/*
 * Suspension state for ChannelContextSelector.loadChannels. It holds the selector, the last
 * resumed result and a state word. On resume, invokeSuspend stores the result, sets bit 31 of
 * continuationState and calls loadChannels again with this same object.
 */
package context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renmetix.androidcore.engine.context.ChannelContextSelector", f = "ChannelContextSelector.kt", l = {31}, m = "all")
public final class ChannelAllContinuation extends ContinuationImpl {
	public ChannelContextSelector channelSelector;
	public Object result;
	public int continuationState;
	public final ChannelContextSelector owner;

	public ChannelAllContinuation(ChannelContextSelector selector, Continuation<? super ChannelAllContinuation> continuation) {
		super((Continuation<Object>)continuation);
		owner = selector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		this.continuationState |= 0x80000000;
		return this.owner.loadChannels(this);
	}
}
