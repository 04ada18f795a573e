package app.channel.cells;

import app.cells.ArticleCellBase;
import app.theme2.StyleResolver;

import ci.i_2;

import context.ChannelContext;

import java.util.Map;

/**
 * The plain channel thumb: the channel's card styled by the base article cell style. Thumb types
 * without a cell of their own fall back to it.
 */
public final class ChannelDefaultCell extends ChannelCellWithLayout {
    public final int layoutRes;

    public ChannelDefaultCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_thumb;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final ArticleCellBase createViewModel() {
        return new ArticleCellBase(this.channel, getStyleMap());
    }

    @Override
    public final StyleResolver createStyleState() {
        return createViewModel();
    }
}
