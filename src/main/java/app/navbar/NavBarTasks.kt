package app.navbar

import android.view.View
import app.plugin.Plugin
import content.navigation.ContentNavigation
import context.ContextNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The work that bar button clicks start as coroutines (the click handlers build the coroutine and
 * start it with one of these as its block). The last constructor argument is the completion the
 * handlers pass (always null); the coroutine gives its own when it runs the block.
 */

/** Opens the stored channel whose id a "channel" bar button names. */
class ChannelClickTask(
    private val context: ContextNode,
    private val view: View,
    private val channelId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { context.createDataSource().handleSelectOnChannelId(channelId.toLong(), view) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the detail screen of the stored article whose id an "article" bar button names. */
class OpenArticleTask(
    private val context: ContextNode,
    private val view: View,
    private val articleId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { context.createDataSource().handleSelectOnArticle(articleId.toLong(), view, null) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the plugin an "action" bar button describes. */
class ActionClickTask(
    private val context: ContextNode,
    private val plugin: Plugin,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { context.createDataSource().openPlugin(plugin, view) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the people finder (ObvaVex) for the context of a people finder bar button. */
class OpenObvaVexTask(
    private val view: View,
    private val navigation: ContentNavigation,
    private val context: ContextNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { navigation.openObvaVex(view, context) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the notification center from the notifications bar button of a context. */
class OpenNotificationCenterTask(
    private val view: View,
    private val context: ContextNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { context.createDataSource().openNotificationCenter(view, context) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
