package bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.d0
import com.renmetix.androidcore.android.NavDestinationVariables
import context.ArticleContext
import context.ContextNode
import sections.SectionViewModel

/**
 * Builds the view model of a destination, chosen by kind: 1 is the channel list (ChannelListViewModel), on the
 * destination's context and its params; 2 is the list of who liked an article (SectionViewModel),
 * built on the destination's article context and its params (a JSON map, or none); 6 is the notification center.
 */
class ViewModelFactory(
    private val navDestinationVariables: NavDestinationVariables,
    private val rootContext: ContextNode,
    private val kind: Int
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val context = ContextNode.ContextFactory.create(navDestinationVariables.context, rootContext.rootContext)
        val params = navDestinationVariables.params.d0()
        return when (kind) {
            1 -> app.channellist.ChannelListViewModel(context ?: error("Required value was null."), params)
            2 -> SectionViewModel(context as? ArticleContext ?: error("Required value was null."), params)
            6 -> app.notifications4.NotificationCenterViewModel(context ?: error("Required value was null."), params as Map<String?, Any?>?)
            else -> throw IllegalArgumentException("Unknown view model kind $kind")
        } as T
    }
}
