package context

import androidx.lifecycle.LiveDataScope
import app.article.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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

/**
 * The liveData block that ChannelsMapper starts for each channel list the query publishes: it
 * loads and emits that list's sections. completion is the continuation slot of the compiled
 * lambda form; liveData supplies the running one when it invokes the block.
 */
class ChannelSectionsLoader(
    channels: List<Channel>,
    selector: ChannelContextSelector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>, Continuation<in Unit>) -> Any? {
    private val block: suspend LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>.() -> Unit = {
        loadSections(channels, selector)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>,
        continuation: Continuation<in Unit>
    ): Any? = (block as (LiveDataScope<List<Pair<ChannelContext, List<ChannelContext>>>>, Continuation<in Unit>) -> Any?)
        .invoke(scope, continuation)
}
