package app.channellist

import androidx.lifecycle.LiveData
import app.article.Channel
import app.grid2.CellItem
import context.ChannelContext

/**
 * The channels of a channel list and which of them the user follows, which each channel's row keeps as it keeps
 * the user's sort. The list's node hands it on as its data source.
 */
class FollowedChannels(private val viewModel: ChannelListViewModel) {

    /** The list as it shows: the channels its selector gives, in the list's order, each with its follow state. */
    val filteredFollowing: LiveData<List<CellItem>>
        get() = viewModel.channelItems

    /** The channels of the list the user follows. */
    val store = Store()

    /** Loads the list's channels, with their order and follow state, from the database. */
    suspend fun load() = viewModel.loadChannels()

    inner class Store {
        /** As the list holds them now; none before it has loaded. */
        fun getValue(): List<Channel> =
            viewModel.channelItems.value.orEmpty().map { (it.context as ChannelContext).channel }.filter { it.following }
    }
}
