/*
 * Opens the ObvaVex destination for a profile collection. It sets shouldHideTabBar, bundles the
 * profile's parcelable context with no params, and navigates with the controller found from the
 * view.
 */
package content.navigation

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ProfileCollectionContext
import util.FragmentUtils

class SelectOnChannelObvaVexNavigation(
    val profile: ProfileCollectionContext,
    val view: View,

    ) {

    operator fun invoke() {
        profile.shouldHideTabBar = true
        val bundle = Bundle()
        bundle.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(profile.toParcelable(), null)
        )
        // findNavController throws IllegalStateException if the view has no NavController.
        FragmentUtils.navigate(Navigation.findNavController(view), R.id.to_obvaVexFragment, bundle)

    }

}
