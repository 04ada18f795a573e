/*
 * A compact form of FlexArticleCell that swaps in a CompactCard both as the byline view model and
 * as the style resolver, and uses the compact layout. The inherited toolbar logic reads
 * getViewModel, which casts the style state to BylineCard, so both overrides must keep returning a
 * BylineCard.
 */
package app.feed.cell;

import android.view.View;

import app.feed.card.BylineCard;
import app.feed.card.CompactCard;

import bi.p_2;

import ci.i_2;

import com.renmetix.afklmeventapp.R;

import java.util.Map;

import app.theme2.StyleResolver;

import kotlin.Unit;

import context.ArticleContext;
import context.ContextNode;

public final class CompactArticleCell extends FlexArticleCell {
    public final int layoutRes;

    public CompactArticleCell(ArticleContext articleContext, Map<String, ? extends Object> map, kotlin.jvm.functions.Function2<? super View, ? super ContextNode, Unit> function2) {
        super(articleContext, map, function2);
        i_2.g(articleContext, "context");
        this.layoutRes = R.layout.cell_compact_article;
    }

    @Override // app.feed.cell.FlexArticleCell
    public final BylineCard createViewModel() {
        return new CompactCard(this.screenContext, getStyleMap());
    }

    @Override // app.feed.cell.ArticleCell, app.grid2.CellItem
    public final StyleResolver createStyleState() {
        // Builds its own CompactCard rather than calling createViewModel. Returning any type that
        // is not a BylineCard here would make the inherited getViewModel cast fail.
        return new CompactCard(this.screenContext, getStyleMap());
    }

    @Override // app.grid2.CellItem
    public final int getViewType() {
        return this.layoutRes;
    }
}
