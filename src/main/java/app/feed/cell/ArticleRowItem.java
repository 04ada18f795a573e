/*
 * Article cell for the box-article row layout. It reports that layout as its view type and builds
 * its style state from the screen context and the cell's style map.
 */
package app.feed.cell;

import java.util.Map;

import app.cells.NikosBoxModel;
import app.theme2.StyleResolver;
import com.renmetix.afklmeventapp.R;
import context.ArticleContext;

/**
 * Article row cell; createStyleState creates a new NikosBoxModel on every call.
 */
public final class ArticleRowItem extends ArticleCell
{
    /**
     * This layout resource id is also the value getViewType returns.
     */
    public final int layoutId = R.layout.cell_nikos_box_article_row;

    public ArticleRowItem(ArticleContext articleContext, Map<String, ? extends Object> itemJson)
    {
        // The third superclass argument is always null for this cell.
        super(articleContext, itemJson, null);
    }

    @Override
    public final int getViewType()
    {
        return this.layoutId;
    }

    @Override
    public final StyleResolver createStyleState()
    {
        return new NikosBoxModel(this.screenContext, getStyleMap());
    }
}
