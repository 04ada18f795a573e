/*
 * Opens a chat with the profile's contact. It looks up or creates a draft conversation on the IO
 * dispatcher and wraps it in a ConversationContext that hides the tab bar. Then, on the main
 * thread, it navigates from the profile detail to the conversation fragment, passing that context
 * as a parcelable argument. When no conversation comes back, nothing happens.
 */
package app.article.detail2

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.messenger2.getOrCreateDraftConversation
import app.article.detail2.MagazineContactContext as ProfileDetailViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ConversationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FragmentUtils

suspend fun onInAppMessageButtonClick(viewModel: ProfileDetailViewModel, view: View) {
    val messenger = viewModel.context.sessionStore.syncQueue
    val targetContact = viewModel.context.profile

    // Lookup or creation may touch storage, so it runs off the main thread; its result may be
    // null.
    val conversation = withContext(Dispatchers.IO) {
        messenger.getOrCreateDraftConversation(targetContact)
    }

    if (conversation != null) {
        val conversationContext = ConversationContext(conversation, viewModel.context)
        conversationContext.shouldHideTabBar = true

        // findNavController and the navigation act on the view, so this part returns to the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            val args = Bundle().apply {
                putParcelable(
                    "navDestinationVariables",
                    NavDestinationVariables(
                        conversationContext.toParcelable(),
                        null
                    )
                )
            }

            FragmentUtils.navigate(
                view.findNavController(),
                R.id.action_profileDetailFragment_to_conversationFragment,
                args
            )
        }
    }
}
