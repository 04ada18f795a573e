/*
 * Opens an article's detail screen. It wraps the article context in NavDestinationVariables, puts
 * that in a bundle, and navigates with the controller found from the view. A sorted article whose
 * channelId equals its parent channel's id goes to the magazine detail destination; every other
 * article goes to the standard detail fragment.
 */
package content.navigation

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ArticleContext
import context.ChannelContext
import util.FragmentUtils

class SelectOnArticleNavigation(
    val articleContext: ArticleContext,
    val view: View,

    ) {

    operator fun invoke() {
        // The second argument is null, so no parameters travel with the article.
        val navDestinationVariables =
            NavDestinationVariables(articleContext.toParcelable(), null)
        val bundle = Bundle()
        bundle.putParcelable("navDestinationVariables", navDestinationVariables)

        var actionId = 0
        var navController: NavController? = null

        if (articleContext.article.sort != null) {
            // Example: sort is set and the parent ChannelContext has channel id 7. An article
            // channelId of 7 picks to_articleDetailMagazine. A channelId of 8, or a parent that
            // isn't a ChannelContext, picks to_articleDetailFragment.
            if (articleContext.parent is ChannelContext && articleContext.article.channelId == (articleContext.parent as ChannelContext).channel?.id) {
                navController = Navigation.findNavController(view)
                actionId = R.id.to_articleDetailMagazine
            } else {
                navController = Navigation.findNavController(view)
                actionId = R.id.to_articleDetailFragment
            }
        } else {
            navController = Navigation.findNavController(view)
            actionId = R.id.to_articleDetailFragment
        }
        FragmentUtils.navigate(navController, actionId, bundle)
    }

}
