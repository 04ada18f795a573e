/*
 * Chooses the screen for a channel selection. An article context, when given, wins and opens the
 * article detail screen; otherwise the channel opens in the magazine screen. Either way the chosen
 * context is flagged to hide the tab bar and packed under "navDestinationVariables".
 */
package content.navigation

import android.os.Bundle
import androidx.lifecycle.a1_2
import androidx.navigation.NavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ArticleContext
import context.ChannelContext
import navigation.navigateTo

internal class HandleSelectOnChannelSixCoroutine(
	private val articleContext: ArticleContext?,
	private val navController: NavController,
	private val channelContext: ChannelContext,
	private val params: Map<String, Any>?
) {
	operator fun invoke() {
		val bundle: Bundle
		val navId: Int
		if (articleContext != null) {
			articleContext.shouldHideTabBar = true
			bundle = Bundle()
			// The article branch passes no params, so params only reach the magazine screen.
			bundle.putParcelable("navDestinationVariables", NavDestinationVariables(articleContext.toParcelable(), null))
			navId = R.id.to_articleDetailFragment
		} else {
			channelContext.shouldHideTabBar = true
			bundle = Bundle()
			bundle.putParcelable(
				"navDestinationVariables",
				NavDestinationVariables(channelContext.toParcelable(), params?.let { a1_2.c0(it) })
			)
			navId = R.id.to_magazineFragment
		}
		navController.navigateTo(navId, bundle)
	}
}
