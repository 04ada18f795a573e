package app.channel.cells;

import app.cells.ArticleCellBase;

import context.ChannelContext;

import java.util.Map;

/**
 * Base for channel cells whose layout is bound to a cell view model (an ArticleCellBase) built
 * from the channel and the cell's style map.
 */
public abstract class ChannelCellWithLayout extends BaseChannelCell {

    public ChannelCellWithLayout(ChannelContext context, Map<String, ? extends Object> map) {
        super(context, map);
    }

    public abstract ArticleCellBase createViewModel();

    /**
     * The cell's style state as the view model its layout binds.
     */
    public ArticleCellBase getCellStyle() {
        return (ArticleCellBase) getStyleState();
    }
}
