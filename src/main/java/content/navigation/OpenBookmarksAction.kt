/*
 * Opens the bookmarks screen. It loads the bookmarks channel from the database, wraps it in a
 * channel context under the given parent, and passes that as parcelable navigation variables to
 * the bookmarks destination. Only the navigation step is moved to the main thread; the database
 * read runs on the caller's dispatcher.
 */
package content.navigation

import android.os.Bundle
import android.view.View
import util.FragmentUtils
import app.util3.CommonUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openBookmarksAction(
    contentNavigation: ContentNavigation,
    parentContext: ContextNode,
    view: View,
) {
    val channel = contentNavigation.database.channelDao().getBookmarksChannel()
    val bookmarksChannelContext = ChannelContext(channel, parentContext).also {
        // The bookmarks screen is shown without the tab bar.
        it.shouldHideTabBar = true
    }
    val bundle = Bundle().apply {
        putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(
                bookmarksChannelContext.toParcelable(),
                null
            )
        )
    }
    withContext(Dispatchers.Main) {
        FragmentUtils.navigate(
            CommonUtils.findNavController(view),
            R.id.to_bookmarksFragment,
            bundle
        )
    }
}
