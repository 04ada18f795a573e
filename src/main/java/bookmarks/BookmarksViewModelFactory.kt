/*
 * Makes the bookmarks screen's SearchPresenter when the ViewModelProvider asks for a view model.
 * The destination's context is rebuilt under the root context and must come back as a
 * ChannelContext. The params string, when present, is parsed as a JSON map and handed to the
 * presenter.
 */
package bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.json.JsonKt
import app.json.MAP_TYPE
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ChannelContext
import context.ContextNode

/**
 * Creates the bookmarks screen's view model from its destination variables: the bookmarks
 * channel's context (OpenBookmarksAction) and the destination's params.
 */
class BookmarksViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val context: ContextNode,
    private val kind: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing context, or any other kind of context, throws IllegalStateException.
        val channelContext = ContextNode.ContextFactory.create(navDestinationVariables.context, context.rootContext) as? ChannelContext
            ?: error("Required value was null.")
        val params = navDestinationVariables.params?.let { JsonKt.getJson().adapter<Map<String, Any?>>(MAP_TYPE).fromJson(it) }
        return SearchPresenter(channelContext, params) as T
    }
}
