/*
 * Finds which bottom-navigation tab shows the given article or channel and records its position,
 * as a callback that runs once the activity is ready. The caller suspends on the continuation,
 * shares the IntRef, and reads the index after resume. The index is written only on a match, so
 * its earlier value stays when no tab matches.
 */
package content.navigation

import app.util.AnalyticsUtils
import app.ui.ActivityReadyCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import context.ArticleContext
import context.ChannelContext
import context.ContextNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class BottomNavSelectCurrent(
    val continuation: Continuation<Unit>,
    val context: ContextNode,
    val selectedIndex: Ref.IntRef,
) : ActivityReadyCallback {
    override fun onActivityReady(activity: CoreActivity) {
        val bottomNavigationView =
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        AnalyticsUtils.getTabs(bottomNavigationView).forEachIndexed { index, tab ->
            (if (context is ArticleContext && tab.context is ArticleContext) {
                // Article tabs match on both article id and source id, and channel tabs on id and
                // category. An article never matches a channel tab, or the reverse.
                tab.context.article.id == context.article.id &&
                        tab.context.article.sourceId == context.article.sourceId
            } else if (context is ChannelContext && tab.context is ChannelContext) {
                tab.context.channel.id == context.channel.id &&
                        tab.context.channel.category == context.channel.category
            } else {
                false
            }).also {matches ->
                if(!matches) return@also

                // Each matching tab overwrites the index, so with several matches the last one
                // wins.
                selectedIndex.element = index
            }
        }

        // Resumes only after every tab has been checked, so the caller never reads a half-finished
        // result.
        continuation.resume(Unit)
    }

}
