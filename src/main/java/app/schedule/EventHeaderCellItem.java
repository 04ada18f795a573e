/*
 * Event thumbnail cell whose view type is the cell_event_header_insert layout id. Its style comes
 * from an EventHeaderStyle built from the cell's channel and style map.
 */
package app.schedule;

import app.channel.cells.EventThumbCell;
import app.theme2.StyleResolver;

import context.ChannelContext;

import java.util.Map;

public final class EventHeaderCellItem extends EventThumbCell {
    /**
     * This layout id doubles as the view type that getViewType returns.
     */
    public final int layoutRes3 = com.renmetix.afklmeventapp.R.layout.cell_event_header_insert;

    @Override
    public final StyleResolver createStyleState() {
        return new EventHeaderStyle(this.channel, this.getStyleMap());
    }

    @Override
    public final int getViewType() {
        return this.layoutRes3;
    }

    public EventHeaderCellItem(final ChannelContext channelContext, final Map<String, ?> map) {
        super(channelContext, map);
    }
}
