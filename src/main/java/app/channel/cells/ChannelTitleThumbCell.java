/*
 * Channel cell drawn with the title-and-thumbnail layout and styled by a StyleModel built from the
 * channel and style map.
 */
package app.channel.cells;

import app.cells.StyleModel;
import app.theme2.StyleResolver;

import ci.i_2;

import context.ChannelContext;

import java.util.Map;

public final class ChannelTitleThumbCell extends BaseChannelCell {
    public final int layoutRes;

    public ChannelTitleThumbCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_title_thumb;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final StyleResolver createStyleState() {
        return new StyleModel(this.channel, getStyleMap());
    }
}
