/*
 * Insert that builds an EventHeaderCellItem from its context and from the map found under the
 * params key of its data.
 */
package app.schedule;

import app.grid2.CellItem;
import app.insert.Insert;

import context.ChannelContext;
import context.ContextNode;

import app.json.JsonMapKt;

import java.util.Map;

public final class EventHeaderItemFactory extends Insert {
    @Override
    public final CellItem createEntry() {
        final ContextNode context = this.context;
        EventHeaderCellItem eventHeader;
        // Only a ChannelContext can back the cell. Any other context, null included, makes
        // createEntry return null instead of a cell.
        if (context instanceof ChannelContext) {
            eventHeader = new EventHeaderCellItem((ChannelContext)context, (Map<String, ? extends Object>)JsonMapKt.selectValue("params", this.data, true).asType(Map.class, false));
        }
        else {
            eventHeader = null;
        }
        return (CellItem)eventHeader;
    }

    public EventHeaderItemFactory(final ContextNode contextNode, final Map<String, ?> map) {
        super(contextNode, (Map)map);
    }
}
