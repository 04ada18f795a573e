/*
 * Saves a new channel order: each channel's user_sort becomes its list position, then the channels
 * are stored and the list reloaded.
 */
package app.channellist

import app.article.Channel

internal suspend fun ChannelListViewModel.updateChannels(channels: List<Channel>) {
    // Position sets the sort value, so the first channel gets 0 and the third gets 2.
    val reordered = channels.mapIndexed { index, channel ->
        Channel.fromChannelJson(
            channel.toChannelJson().copy(user_sort = index),
            channel.root,
            channel.category,
            null,
            channel.following,
        )
    }
    source.database.channelDao().insertAll(reordered)
    loadChannels()
}
