package app.plugin.conversation

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.article.FeedSection
import app.article.ProfileCollection
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ProfileCollectionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import util.FragmentUtils

/**
 * The coroutine body a click on the new personal conversation screen's new-group row starts: a
 * draft member collection is stored and the new group wizard opens on it (the wizard deletes the
 * draft when it is left without creating a conversation).
 */
class ClickAction(
    private val plugin: NewGroupConversationPlugin,
    private val view: View,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collections = plugin.context.database.profileCollectionDao()
        val id = collections.insert(ProfileCollection(type = FeedSection.CONVERSATION_MEMBERS))
        val collection = collections.getById(id) ?: return
        val draftContext = ProfileCollectionContext(collection, plugin.context)
        // Set before the context is parcelled below.
        draftContext.shouldHideTabBar = true
        val args = Bundle().apply {
            putParcelable("navDestinationVariables", NavDestinationVariables(draftContext.toParcelable(), null))
        }
        withContext(Dispatchers.Main) {
            FragmentUtils.navigate(view.findNavController(), R.id.newGroupConversationGraph, args)
        }
    }
}
