package app.channellist

import app.article.Channel
import context.ChannelContext

// Resets every channel's sort position to 0, saves the channels, then reloads the list.
private suspend fun ChannelListViewModel.resetOrder() {
    // With no loaded list, nothing is saved or reloaded.
    val items = channelItems.value ?: return
    // Every item's context must be a ChannelContext.
    val channels = items.map { (it.context as ChannelContext).channel }
    val reset = channels.map {
        Channel.fromChannelJson(
            it.toChannelJson().copy(user_sort = 0),
            it.root,
            it.category,
            null,
            it.following,
        )
    }
    source.database.channelDao().insertAll(reset)
    loadChannels()
}

/**
 * The coroutine block the reset-order confirmation starts: resets the order of the view model's
 * channels. completion is the continuation slot of the compiled lambda form; the running coroutine
 * supplies its own.
 */
class ResetOrderSuspendLambda(
    viewModel: ChannelListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any? {
    private val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.resetOrder() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<in Unit>): Any? =
        (block as (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<in Unit>) -> Any?).invoke(scope, continuation)
}
