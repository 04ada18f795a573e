/*
 * Flexible article cell whose style comes from an ArticleCardItem and whose layout depends on an
 * "isCarouselItem" flag read from its map at construction.
 */
package app.articles2;

import android.view.View;

import app.feed.card.BylineCard;
import app.feed.cell.FlexArticleCell;

import app.json.JsonMapKt;

import app.theme2.StyleResolver;

import java.util.Map;

import context.ArticleContext;
import context.ContextNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselArticleItem extends FlexArticleCell {

    public final boolean carouselItem;

    public CarouselArticleItem(ArticleContext context, Map<String, ? extends Object> map, Function2<? super View, ? super ContextNode, Unit> onShown) {
        super(context, map, onShown);
        Intrinsics.checkNotNullParameter(context, "context");
        // A null map or a null flag value leaves carouselItem false, so the cell uses
        // cell_card_article.
        Boolean boolValue = map != null ? JsonMapKt.selectValue("isCarouselItem", map, true).asBoolean() : null;
        this.carouselItem = boolValue != null ? boolValue.booleanValue() : false;
    }

    /**
     * Both factories build a fresh ArticleCardItem from the same context and style map, so the
     * view model and the style state are separate instances.
     */
    @Override
    public final BylineCard createViewModel() { return new ArticleCardItem(screenContext, getStyleMap()); }

    @Override
    public final StyleResolver createStyleState() { return new ArticleCardItem(screenContext, getStyleMap()); }

    /**
     * true selects cell_cards_article_item, false selects cell_card_article.
     */
    @Override
    public final int getViewType() { return this.carouselItem ? com.renmetix.afklmeventapp.R.layout.cell_cards_article_item : com.renmetix.afklmeventapp.R.layout.cell_card_article; }
}
