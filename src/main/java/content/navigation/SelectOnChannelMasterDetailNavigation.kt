/*
 * Opens the master-detail destination for a channel, hiding the tab bar. The caller's params are
 * merged with the channel's componentType key before being passed along.
 */
package content.navigation

import android.os.Bundle

import androidx.lifecycle.a1_2
import androidx.navigation.NavController

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import util.FragmentUtils

class SelectOnChannelMasterDetailNavigation(
    val channel: ChannelContext,
    val params: Map<String, Any>?,
    val navController: NavController,
) {

    operator fun invoke() {
        channel.shouldHideTabBar = true

        // Copies params so the caller's map is not altered; null params start from an empty map.
        val templatesMap = params?.toMutableMap() ?: mutableMapOf()

        // A null componentType makes !! throw before navigating, after the tab bar flag is already
        // set. An existing componentType entry is overwritten; for example, {a=1} becomes {a=1,
        // componentType=key}.
        templatesMap["componentType"] = channel.componentType!!.key

        val navDestinationVariables = NavDestinationVariables(
            channel.toParcelable(),
            a1_2.c0(templatesMap)
        )
        val bundle = Bundle()
        bundle.putParcelable("navDestinationVariables", navDestinationVariables)
        FragmentUtils.navigate(navController, R.id.to_masterDetailFragment, bundle)

    }

}
