/*
 * Makes the ObvaVexViewModel when the ViewModelProvider asks for a view model. The destination's
 * context is rebuilt under the root context and must come back as a ProfileCollectionContext. The
 * optional params string is parsed as a JSON map and passed along.
 */
package bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.json.JsonKt
import app.json.MAP_TYPE
import app.obvavex.ObvaVexViewModel
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ContextNode
import context.ProfileCollectionContext

/**
 * Creates the people finder's view model from its destination variables: the profile collection's
 * context and the destination's params.
 */
class ObvaVexViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val context: ContextNode
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing or other kind of context throws IllegalStateException instead of reaching the
        // view model.
        val collectionContext = ContextNode.ContextFactory.create(navDestinationVariables.context, context.rootContext) as? ProfileCollectionContext
            ?: error("Required value was null.")
        // Without params, the model gets null rather than an empty map.
        val params = navDestinationVariables.params?.let { JsonKt.getJson().adapter<Map<String, Any?>>(MAP_TYPE).fromJson(it) }
        return ObvaVexViewModel(collectionContext, params) as T
    }
}
