/*
 * Resolves the parent channel context named in the loader's "parent" parameter.
 */
package app.channels

import app.json.selectValue
import context.ChannelContext
import context.ChannelContextSelector
import kotlinx.coroutines.CoroutineScope

class ChannelsGridParentLoader(
    private val loader: ChannelInsertFactory,
) : suspend (CoroutineScope) -> ChannelContext? {
    override suspend fun invoke(scope: CoroutineScope): ChannelContext? {
        // Each missing step (params, "parent" value, selector config) returns null instead of
        // throwing.
        val data = loader.params() ?: return null
        val containerId = selectValue("parent", data, true).castTo<String>(true) ?: return null
        // The selector config is read from whichever of the root or current context the loader's
        // flag picks.
        val channelContext = if (loader.isUsingRootContext) loader.context.rootContext else loader.context
        val query = channelContext.appConfig.findChannelSelectorConfig(containerId)?.data ?: return null
        // Only the first matching context is returned.
        return ChannelContextSelector(channelContext, query).first()
    }
}
