package app.settings

import app.table.TableModel
import context.ChannelContext
import context.ChannelContextSelector
import kotlinx.coroutines.coroutineScope

// Looks up the selector in the holder's registry; null when the selector has no data.
suspend fun parseMenuChannelContext(selectorId: String, holder: TableModel): ChannelContext? =
    coroutineScope {
        val registry = holder.context.getAppConfig()
        // An unknown selectorId, or an entry without data, returns null before any selector is
        // built.
        val selector = ChannelContextSelector(
            holder.context,
            registry.findChannelSelectorConfig(selectorId)?.data ?: return@coroutineScope null
        )
        // The result is only the selector's first value.
        return@coroutineScope selector.first()
    }
