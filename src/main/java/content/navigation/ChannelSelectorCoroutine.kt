package content.navigation

import android.view.View
import context.ChannelContextSelector
import context.ContextNode

suspend fun ChannelSelectorCoroutine(selectorId: String, parent: ContextNode, navigation: ContentNavigation, view: View) {
    val rootContext = parent.getRootContext()
    // Channel rules are looked up by id through findChannel.
    val rule = rootContext.getAdRegistry().findChannel(selectorId)
    val parameters = rule?.parameters ?: return
    // Navigation happens only when the selector yields a context.
    val nextOrNull = ChannelContextSelector(rootContext, parameters).first() ?: return
    navigation.handleSelectOnChannelObject(nextOrNull, view, null)
}
