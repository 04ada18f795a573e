/*
 * Opens a channel in the magazine screen. The channel is first flagged to hide the tab bar. Its
 * parcelable form and the optional params then go into a bundle under "navDestinationVariables".
 * When params are null, the second value is null.
 */
package content.navigation

import android.os.Bundle
import androidx.lifecycle.a1_2
import androidx.navigation.NavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import navigation.navigateTo

internal class HandleSelectOnChannelEightCoroutine(
	private val channelContext: ChannelContext,
	private val params: Map<String, Any>?,
	private val navController: NavController
) {
	operator fun invoke() {
		channelContext.shouldHideTabBar = true
		val bundle = Bundle()
		bundle.putParcelable(
			"navDestinationVariables",
			NavDestinationVariables(channelContext.toParcelable(), params?.let { a1_2.c0(it) })
		)
		navController.navigateTo(R.id.to_magazineFragment, bundle)
	}
}
