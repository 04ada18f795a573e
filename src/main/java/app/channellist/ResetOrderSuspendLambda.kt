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
        )
    }
    source.database.channelDao().insertAll(reset)
    loadChannels()
}
