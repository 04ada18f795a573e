/*
 * Follows the same steps as the article selector, but for channels: the rule's data drives a
 * ChannelContextSelector, and its first result goes to handleSelectOnChannelObject with a null
 * third argument.
 */
package content.navigation

import android.view.View
import context.ChannelContextSelector
import context.ContextNode

suspend fun ChannelSelectorCoroutine(selectorId: String, parent: ContextNode, navigation: ContentNavigation, view: View) {
    val rootContext = parent.getRootContext()
    // Channel rules are looked up by id through findChannelSelectorConfig.
    val rule = rootContext.getAppConfig().findChannelSelectorConfig(selectorId)
    // Returns without navigating when no rule matches or the rule has no data.
    val parameters = rule?.data ?: return
    val nextOrNull = ChannelContextSelector(rootContext, parameters).first() ?: return
    navigation.handleSelectOnChannelObject(nextOrNull, view, null)
}
