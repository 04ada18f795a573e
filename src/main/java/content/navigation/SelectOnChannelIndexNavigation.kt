/*
 * Navigates to the index destination for a channel. It takes params from the channel itself rather
 * than the caller, and unlike the agenda and magazine navigations it leaves shouldHideTabBar
 * unchanged.
 */
package content.navigation

import android.os.Bundle

import androidx.lifecycle.a1_2
import androidx.navigation.NavController

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import util.FragmentUtils

class SelectOnChannelIndexNavigation(
    val channel: ChannelContext,
    val navController: NavController,
) {

    operator fun invoke() {
        // A null channel.params gives a null parameter field.
        val params = channel.params
        val bundle = Bundle()

        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(channel.toParcelable(), params?.let { a1_2.c0(it) })
        )
        FragmentUtils.navigate(navController, R.id.to_indexFragment, bundle)

    }

}
