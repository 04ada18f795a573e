/*
 * Base for cells that show one channel. It keeps the ChannelContext as the cell's context and uses
 * it as the source of the badge, the details and the identity checks. The details are a TabBadge,
 * made from the channel and the style state when getDetails first reads the Lazy.
 */
package app.channel.cells;

import app.grid2.CellItem;

import ci.i_2;
import ci.j_2;

import context.ChannelContext;
import context.ContextNode;

import java.util.Map;

import n7.a0_2;

import kotlin.Lazy;

import tabs.TabBadge;

public abstract class BaseChannelCell extends CellItem {
    public final ChannelContext channel;
    public final Lazy detailsLazy;

    public BaseChannelCell(ChannelContext context, Map<String, ? extends Object> map) {
        super(context, map, 4);
        i_2.g(context, "context");
        this.channel = context;
        this.detailsLazy = a0_2.d0(new DetailsFactory());
    }

    @Override
    public final ContextNode getContext() {
        return this.channel;
    }

    public final TabBadge getDetails() {
        return (TabBadge) this.detailsLazy.getValue();
    }

    @Override
    public final boolean isSameItem(CellItem cellItem) {
        i_2.g(cellItem, "other");
        if (!(cellItem instanceof BaseChannelCell)) {
            return false;
        }
        return this.channel.channel.isEqual(((BaseChannelCell) cellItem).channel.channel);
    }

    @Override
    public final boolean isSameContent(CellItem cellItem) {
        i_2.g(cellItem, "other");
        if (!(cellItem instanceof BaseChannelCell)) {
            return false;
        }
        return this.channel.channel.getId() == ((BaseChannelCell) cellItem).channel.channel.getId();
    }

    @Override
    public final String getBadge() {
        ChannelContext channelContext = this.channel;
        return channelContext.channel.localizedTitle(channelContext.getTranslator());
    }

    // Builds the details from this cell's channel and style state on first use.
    final class DetailsFactory extends j_2 implements kotlin.jvm.functions.Function0 {
        DetailsFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            BaseChannelCell cell = BaseChannelCell.this;
            return new TabBadge(cell.channel, cell.getStyleState());
        }
    }
}
