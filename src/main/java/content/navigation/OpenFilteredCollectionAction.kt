/*
 * Builds a channel filtered by the given sources on the IO dispatcher. It then hands a context for
 * that channel to the content navigation's channel selection, together with the view's nav
 * controller. The new context is parented to the channel the filtered channel came from.
 */
package content.navigation

import android.view.View
import app.article.Source
import app.content.FilteredChannelFactory
import app.util3.CommonUtils
import context.ChannelContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openFilteredCollectionAction(
    channelContext: ChannelContext,
    appliedFilters: List<Source?>,
    contentNavigation: ContentNavigation,
    view: View,
) {
    val filteredChannel = withContext(Dispatchers.IO) {
        FilteredChannelFactory(channelContext, appliedFilters)
    }

    val nc = ChannelContext(filteredChannel, filteredChannel.originChannelContext)
    val navController = CommonUtils.findNavController(view)
    contentNavigation.handleSelectOnChannelObject(nc, view, navController)
}
