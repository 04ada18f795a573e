package app.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.conversation.controls.DetectedActivityViewModel
import app.json.mapType
import app.json.moshi
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.RootContext

/**
 * Builds the conversation list's view model for a messenger destination: its context is rebuilt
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
        return DetectedActivityViewModel(context, params) as T
    }
}
