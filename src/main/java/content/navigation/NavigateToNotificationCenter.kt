/*
 * Navigates with the view's nav controller to the notification center, passing the optional bundle
 * as the destination's arguments.
 */
package content.navigation

import android.os.Bundle
import android.view.View
import util.FragmentUtils
import app.util3.CommonUtils
import com.renmetix.afklmeventapp.R

suspend fun navigateToNotificationCenter(view: View, bundle: Bundle?) {
    FragmentUtils.navigate(
        CommonUtils.findNavController(view),
        R.id.to_notificationCenterFragment,
        bundle
    )
}
