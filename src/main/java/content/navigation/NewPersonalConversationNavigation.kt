/*
 * Navigates from the view's NavController to the new personal conversation screen with the given
 * bundle; OpenNewConversationCoroutine calls it on the main thread.
 */
package content.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.renmetix.afklmeventapp.R
import navigation.navigateTo

internal class NewPersonalConversationNavigation(
    private val view: View,
    private val bundle: Bundle,
) {
    fun run() {
        view.findNavController().navigateTo(
            R.id.to_newPersonalConversationFragment,
            bundle,
        )
    }
}
