package app.plugin.conversation

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.messenger2.getOrCreateDraftConversation
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.ConversationContext
import context.ProfileCollectionContext
import context.ProfileContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import util.FragmentUtils

/**
 * The coroutine body a colleague's click on the new personal conversation screen starts: the
 * conversation with that colleague opens (the stored one, or a draft when there is none yet).
 * Clicks on anything but a profile do nothing.
 */
class ProfileActionCoroutine(
    private val collectionContext: ProfileCollectionContext,
    private val profileContext: ContextNode,
    private val view: View,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contact = (profileContext as? ProfileContext)?.profile ?: return
        val conversation = collectionContext.sessionStore.syncQueue.getOrCreateDraftConversation(contact)
        val conversationContext = ConversationContext(conversation, collectionContext)
        // Set before the context is parcelled below.
        conversationContext.shouldHideTabBar = true
        val args = Bundle().apply {
            putParcelable("navDestinationVariables", NavDestinationVariables(conversationContext.toParcelable(), null))
        }
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(view.findNavController(), R.id.to_conversationFragment, args)
        }
    }
}
