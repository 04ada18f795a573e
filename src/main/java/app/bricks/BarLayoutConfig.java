/*
 * Carousel style that shows channel articles as a bar with zero horizontal gap, a title font at
 * base size 14 and an article count capped at ten.
 */
package app.bricks;

import app.carousel.CarouselStyle;
import app.grid2.LayoutType;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;

public final class BarLayoutConfig extends CarouselStyle {
    public final LayoutType barStyle = LayoutType.BAR;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public final float getHorizontalGap() {
        return 0.0F;
    }

    @Override
    public final LayoutType getLayoutType() {
        return this.barStyle;
    }

    @Override
    public final int getNumberOfArticles() {
        // A missing NUMBER_OF_ARTICLES gives 10, and larger values are clamped, so 25 yields 10
        // while 4 stays 4. Zero and negative values pass through unchanged.
        Integer limit = this.getInteger(StyleKey.NUMBER_OF_ARTICLES);
        int count = limit != null ? limit : (Integer) 10;
        return count <= 10 ? count : 10;
    }

    public BarLayoutConfig(ChannelContext channelContext, Map<String, ? extends Object> fields) {
        super(channelContext, fields);
    }
}
