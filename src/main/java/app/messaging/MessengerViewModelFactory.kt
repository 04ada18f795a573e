package app.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.conversation.controls.DetectedActivityViewModel
import app.plugin.conversation.NewGroupConversationPlugin
import app.json.mapType
import app.json.moshi
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.ProfileCollectionContext
import context.RootContext

/**
 * Builds the view model of a messenger destination: kind 5 the new personal conversation picker
 * (a profile collection context), any other kind the conversation list. Its context is rebuilt
 * from the destination's parcelable under the root context, and its parameters are the
 * destination's JSON params.
 */
class MessengerViewModelFactory(
    private val navVariables: NavDestinationVariables,
    private val rootContext: RootContext,
    private val kind: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = ContextNode.ContextFactory.create(navVariables.context, rootContext)
            ?: throw IllegalStateException("Required value was null.")
        val params = navVariables.params?.let { moshi.adapter<Map<String, Any>>(mapType).fromJson(it) }
        if (kind == 5) {
            val collectionContext = context as? ProfileCollectionContext
                ?: throw IllegalStateException("Required value was null.")
            return NewGroupConversationPlugin(collectionContext, params) as T
        }
        return DetectedActivityViewModel(context, params) as T
    }
}
