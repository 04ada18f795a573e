/*
 * Marks the channel to hide the tab bar, then opens the agenda items list with the channel's
 * parcelable context and params. Its steps match SelectOnChannelAgendaFallback.
 */
package content.navigation

import android.os.Bundle

import androidx.lifecycle.a1_2
import androidx.navigation.NavController

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import util.FragmentUtils

class SelectOnChannelAgendaNavigation(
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
