/*
 * Lists a channel's feeds, matched by id and category, as popup menu items, then sets the click
 * listener and shows the menu on the main dispatcher.
 */
package app.navbar

import android.view.View
import android.widget.PopupMenu
import context.ChannelContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun factoryCreate9Menu(
    channelContext: ChannelContext,
    menu: PopupMenu,
    context: ContextNode,
    view: View
) {
    val database = channelContext.database
    val feeds = database.feedDao().findByKind(
        channelContext.channel.id,
        channelContext.channel.category
    )

    // Every item has id 0; only its order, the feed index i, differs.
    feeds.forEachIndexed { i, source ->
        menu.menu.add(0, 0, i, source.localizedTitle(context.translator))
    }
    withContext(Dispatchers.Main) {
        menu.setOnMenuItemClickListener(
            SourceMenuListener(feeds, context, channelContext, view)
        )
        menu.show()
    }
}
