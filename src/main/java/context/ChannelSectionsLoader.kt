package context

import androidx.lifecycle.LiveDataScope
import app.article.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pairs each channel with its child channels and emits the result.
 * Channels without children are left out.
 */
internal suspend fun LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>.loadSections(
    channels: List<Channel>,
    selector: ChannelContextSelector
): Unit {
    // Child lookups run off the main thread, with one repository call for each channel.
    withContext(Dispatchers.IO) {
        val groups = ArrayList<Pair<ChannelContext, List<ChannelContext>>>()
        for (element in channels) {
            val parentContext = ChannelContext(element, selector.parentNode)
            val children = selector.repository
                .getByIdAndName(element.id, element.category)
                .map { ChannelContext(it, selector.parentNode) }
            if (children.isNotEmpty()) {
                groups.add(Pair(parentContext, children))
            }
        }
        // Emits exactly once for each input list, and emits an empty list when no channel has
        // children.
        emit(groups)
    }
}
