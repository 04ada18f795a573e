/*
 * Handles a choice in a popup of sources. The item's order is used as an index into items, and the
 * chosen Source, wrapped by c9.g_2.K, is opened through the context's data source for the given
 * channel and anchor view.
 */
package app.navbar;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import context.ChannelContext;
import context.ContextNode;

import java.util.List;

public final class SourceMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final List items;
    public final ContextNode context;
    public final ChannelContext source;
    public final View anchor;
    public SourceMenuListener(List list, ContextNode contextNode, ChannelContext channelContext, View view) {
        this.items = list;
        this.context = contextNode;
        this.source = channelContext;
        this.anchor = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        List items = this.items;
        ContextNode context = this.context;
        ChannelContext source = this.source;
        View anchor = this.anchor;
        // Orders past the end of the list are still consumed with true but do nothing. With three
        // items, order 2 opens the third source and order 3 opens nothing, and an element at a
        // valid index must be a Source or the cast fails.
        if (menuItem.getOrder() < items.size()) {
            context.createDataSource().openSources(source, c9.g_2.K((app.article.Source) items.get(menuItem.getOrder())), anchor);
            return true;
        }
        return true;
    }
}
