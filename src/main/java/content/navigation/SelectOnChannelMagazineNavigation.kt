/*
 * Opens the magazine destination for a channel. It sets shouldHideTabBar before navigating and
 * bundles the channel's parcelable context with the optional params.
 */
package content.navigation

import android.os.Bundle

import androidx.lifecycle.a1_2
import androidx.navigation.NavController

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import util.FragmentUtils

class SelectOnChannelMagazineNavigation(
    private val channel: ChannelContext,
    private val params: Map<String, Any>?,
    private val navController: NavController,
) {

    operator fun invoke() {
        // This flag is set before the bundle is built, so it stays true even if navigation fails.
        channel.shouldHideTabBar = true
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(channel.toParcelable(), params?.let { a1_2.c0(it) })
        )

        FragmentUtils.navigate(navController, R.id.to_magazineFragment, bundle)
    }

}
