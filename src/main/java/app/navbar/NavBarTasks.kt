package app.navbar

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.plugin.Plugin
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import content.navigation.ContentNavigation
import content.navigation.MessengerFragmentNavigation
import context.ContextNode
import context.ConversationContext
import context.MessengerContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FragmentUtils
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

/**
 * Archives the conversation, or takes it out of the archive (the archive item of the conversation
 * menu). Runs on the main thread, where the conversation's live value is set.
 */
class ArchiveConversationTask(
    private val context: ConversationContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { withContext(Dispatchers.Main) { context.toggleArchiveConversation() } }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Asks the user to log in (the login bar button). */
class LaunchWorkerBlock(
    private val context: ContextNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { context.sessionStore.promptLogin(null) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the messenger (the conversations list) from the messenger bar button of a context. */
class ViewLaunchBlock(
    private val view: View,
    private val context: ContextNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend {
            val bundle = Bundle()
            bundle.putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(MessengerContext(context).toParcelable(), null)
            )
            withContext(Dispatchers.Main) { MessengerFragmentNavigation(view, bundle).run() }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** Opens the settings screen for the context (the settings bar button), with the button's params. */
class ItemClickTask(
    private val view: View,
    private val context: ContextNode,
    private val params: Map<String, Any>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Any?, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend {
            val bundle = Bundle()
            bundle.putParcelable(
                "navDestinationVariables",
                NavDestinationVariables(context.toParcelable(), params?.let { androidx.lifecycle.a1_2.c0(it) })
            )
            withContext(Dispatchers.Main) {
                FragmentUtils.navigate(Navigation.findNavController(view), R.id.settingsFragment, bundle)
            }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
