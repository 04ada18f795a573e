/*
 * Resumption state for the suspending loadChannels call on ChannelListViewModel, following
 * Kotlin's coroutine state-machine convention. When the awaited work finishes, invokeSuspend
 * stores the outcome in result and re-enters loadChannels$afklmeventapp with this same object, so
 * the values kept in its fields survive across the suspension points.
 */
package app.channellist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renmetix.androidcore.content.index.channellist.ChannelListViewModel", f = "ChannelListViewModel.kt", l = {101,
        109}, m = "loadChannels")
public final class LoadChannelsContinuation extends ContinuationImpl {
    public ChannelListViewModel spilledViewModel;
    public Object result;
    // In Kotlin's state-machine convention, the low bits select which suspension point to continue
    // from, and the sign bit is reserved for the resumption flag.
    public int label;
    // The view model whose loadChannels is re-entered on resumption; set once in the constructor.
    public final ChannelListViewModel owner;

    public LoadChannelsContinuation(ChannelListViewModel viewModel, Continuation<? super LoadChannelsContinuation> continuation) {
        super((Continuation) continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended loadChannels
        label |= 0x80000000;
        return owner.loadChannels$afklmeventapp(this);
    }
}
