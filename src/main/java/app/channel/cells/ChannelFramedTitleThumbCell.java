/*
 * Channel cell drawn with the framed title-and-thumbnail layout and styled by a SmallCardCell.
 */
package app.channel.cells;

import app.cells.ArticleCellBase;
import app.cells.SmallCardCell;
import app.theme2.StyleResolver;

import ci.i_2;

import context.ChannelContext;

import java.util.Map;

public final class ChannelFramedTitleThumbCell extends ChannelCellWithLayout {
    public final int layoutRes;

    public ChannelFramedTitleThumbCell(ChannelContext channelContext, Map<String, ? extends Object> map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        this.layoutRes = com.renmetix.afklmeventapp.R.layout.cell_channel_framed_title_thumb;
    }

    @Override
    public final int getViewType() {
        return this.layoutRes;
    }

    @Override
    public final ArticleCellBase createViewModel() {
        return new SmallCardCell(this.channel, getStyleMap());
    }

    @Override
    public final StyleResolver createStyleState() {
        return createViewModel();
    }
}
