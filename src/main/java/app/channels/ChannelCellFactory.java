/*
 * Builds a cell for one channel. It reads the "channel" slug from the insert's params, resolves a
 * ChannelContext through w0_2.Z with a ChannelTileLoader, and asks that context for a thumbnail of
 * type 1 using the params.
 */
package app.channels;

import androidx.fragment.app.w0_2;

import app.grid2.CellItem;
import app.insert.Insert;
import app.json.JsonMapKt;

import context.ChannelContext;
import context.ContextNode;

import java.util.Map;

public final class ChannelCellFactory extends Insert {
    public ChannelCellFactory(ContextNode context, Map data) {
        super(context, data);
    }

    @Override
    public CellItem createEntry() {
        Map<String, Object> params = params();
        ChannelContext context = null;
        if (params != null) {
            String channelSlug = (String) JsonMapKt.selectValue("channel", params, true)
                    .getAs(String.class, true);
            if (channelSlug != null) {
                context = (ChannelContext) w0_2.Z(new ChannelTileLoader(
                        channelSlug, this));
            }
        }
        // Null params, a missing slug and an unresolved context all yield null instead of a cell.
        // params() is called again here rather than reusing the local value.
        return context != null ? context.createThumb(1, params()) : null;
    }
}
