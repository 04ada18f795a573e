/*
 * A thumbnail article cell built with no click handler, an ArticleCellBase style resolver and the
 * thumb layout. Its subtitle is the article's title instead of the intro and description mix.
 */
package app.feed.cell;

import ci.i_2;

import com.renmetix.afklmeventapp.R;

import app.cells.ArticleCellBase;

import java.util.Map;

import app.theme2.StyleResolver;

import context.ArticleContext;

public final class ArticleThumbCell extends ArticleCell {
    public final int layoutRes;

    public ArticleThumbCell(ArticleContext articleContext, Map<String, ? extends Object> map) {
        super(articleContext, map, null);
        i_2.g(articleContext, "context");
        this.layoutRes = R.layout.cell_article_thumb;
    }

    @Override // app.feed.cell.ArticleCell, app.grid2.CellItem
    public final StyleResolver createStyleState() {
        return new ArticleCellBase(this.screenContext, getStyleMap());
    }

    @Override // app.feed.cell.ArticleCell
    public final String getSubtitle() {
        // Returns the raw title, not the trimmed titleText value used by getTitle.
        return getArticle().getTitle();
    }

    @Override // app.grid2.CellItem
    public final int getViewType() {
        return this.layoutRes;
    }
}
