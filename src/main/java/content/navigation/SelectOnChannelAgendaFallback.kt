/*
 * Navigates to the agenda items list for a channel. It first marks the channel to hide the tab
 * bar, then bundles the channel's parcelable context with the optional params.
 */
package content.navigation

import android.os.Bundle

import androidx.lifecycle.a1_2
import androidx.navigation.NavController

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import util.FragmentUtils

class SelectOnChannelAgendaFallback(
    val channel: ChannelContext,
    val params: Map<String, Any>?,
    val navController: NavController,
) {

    operator fun invoke() {
        channel.shouldHideTabBar = true
        val bundle = Bundle()

        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(channel.toParcelable(), params?.let { a1_2.c0(it) })
        )
        FragmentUtils.navigate(navController, R.id.to_agendaItemsListFragment, bundle)

    }

}
