/*
 * Resolves the first channel context matched by a selector config looked up by selectorId.
 */
package app.channels

import context.ChannelContext
import context.ChannelContextSelector
import context.ContextNode
import kotlinx.coroutines.CoroutineScope

class ChannelTileLoader(
    private val selectorId: String,
    private val host: ChannelCellFactory,
) : suspend (CoroutineScope) -> ChannelContext? {
    // Tries the nearest channel context first, then falls back to the root context
    override suspend fun invoke(scope: CoroutineScope): ChannelContext? = selectFirst(host.context as? ChannelContext ?: host.context.rootContext) ?: selectFirst(host.context.rootContext)

    /**
     * If host.context is not a ChannelContext, invoke queries the root context twice.
     */
    private suspend fun selectFirst(parent: ContextNode): ChannelContext? {
        // Null when the config has no selector for the id, so invoke can fall back.
        val query = parent.appConfig.findChannelSelectorConfig(selectorId)?.data ?: return null
        return ChannelContextSelector(parent, query).first()
    }
}
