/*
 * Carousel style for the cards layout, with page control type 1, an indicator in the separator
 * color and at most 10 articles.
 */
package app.articles2;

import java.util.Map;

import app.carousel.CarouselStyle;

import app.grid2.LayoutType;

import app.theme2.StyleKey;

import context.ChannelContext;

import kotlin.jvm.internal.Intrinsics;

public final class CardsCarouselConfig extends CarouselStyle {
    public final int pageControlType;

    public CardsCarouselConfig(ChannelContext context, Map<String, ? extends Object> map) {
        super(context, map);
        Intrinsics.checkNotNullParameter(context, "context");
        pageControlType = 1;
    }

    @Override
    public final int getNumberOfArticles() {
        // Reads the configured count, defaults to 10 when it is absent and clamps larger values to
        // 10; e.g. 25 gives 10 and 4 gives 4, while zero or negatives pass through unchanged.
        Integer num = getInteger(StyleKey.NUMBER_OF_ARTICLES);
        int value = num != null ? num.intValue() : 10;
        return value <= 10 ? value : 10;
    }

    @Override
    public final Integer getIndicatorColor() {
        return this.findColor(StyleKey.SEPARATOR_COLOR);
    }

    @Override
    public final int getPageControlType() { return pageControlType; }

    @Override
    public final LayoutType getLayoutType() { return LayoutType.CARDS; }
}
