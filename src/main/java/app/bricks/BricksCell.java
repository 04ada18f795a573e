/*
 * Article cell for the bricks list. It reports the normal bricks layout as its view type, styles
 * itself through BricksStyle, and carries a BricksLayoutConfig built from the same style map.
 */
package app.bricks;

import app.feed.cell.ArticleCell;
import app.theme2.StyleResolver;
import com.renmetix.afklmeventapp.R;
import context.ArticleContext;

public final class BricksCell extends ArticleCell {
    public final int layoutId = R.layout.cell_bricks_item_normal;
    public final BricksLayoutConfig config;

    @Override
    public final StyleResolver createStyleState() {
        // Builds a new BricksStyle on each call, from the screen context and the current style
        // map.
        return (StyleResolver) new BricksStyle(super.screenContext, this.getStyleMap());
    }

    @Override
    public final int getViewType() {
        return this.layoutId;
    }

    public BricksCell(ArticleContext channel) {
        super(channel, null, null);
        this.config = new BricksLayoutConfig(channel, this.getStyleMap());
    }
}
