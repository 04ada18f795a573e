/*
 * Finds the ChannelContext an ArticlesInsert reads from. With no attribute name, it is the
 * insert's own context when that is a ChannelContext, and otherwise null. With a name, the named
 * channel selector is tried first in the insert's channel context, or in the root context if the
 * insert's context is not a channel, and then in the root context.
 */
package app.bricks

import context.ChannelContext
import context.ChannelContextSelector

suspend fun ArticlesParentContextCoroutine(contextAttributeName: String?, insert: ArticlesInsert): ChannelContext? {
    if(contextAttributeName == null)
        return insert.context as? ChannelContext
    var context = (insert.context as? ChannelContext) ?: insert.context.getRootContext()
    var config = context.getAppConfig()
    var channelData = config.findChannelSelectorConfig(contextAttributeName)?.data
    var channelContext = channelData?.let { ChannelContextSelector(context, it) }?.first()
    if(channelContext != null)
        return channelContext
    // Fall back to the root context when nothing matched in the insert's own context
    context = insert.context.getRootContext()
    config = context.getAppConfig()
    channelData = config.findChannelSelectorConfig(contextAttributeName)?.data
    channelContext = channelData?.let { ChannelContextSelector(context, it) }?.first()
    return channelContext
}
