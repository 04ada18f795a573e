/*
 * Style settings for carousel lists, read from the channel's style map. The page control type is
 * resolved once, in the constructor, and later read by CarouselPageIndicatorDecoration.applyStyle
 * through getPageControlType. The other getters look up their StyleKey on each call and fall back
 * to fixed defaults.
 */
package app.carousel;

import ci.h_2;
import ci.i_2;

import context.ChannelContext;

import app.grid2.LayoutType;

import java.util.Map;

import app.list.BaseContentList;

import r.g_2;

import app.theme2.StyleKey;

public class CarouselStyle extends BaseContentList {
    public final int itemViewType = 40;
    public final LayoutType carouselType = LayoutType.CAROUSEL;
    public final int pageControlType;

    public CarouselStyle(ChannelContext channelContext, Map map) {
        super(channelContext, map);
        i_2.g(channelContext, "context");
        String pageControl = getString(StyleKey.PAGE_CONTROL_TYPE);
        int enumValue = 0;
        if (pageControl != null) {
            // The first candidate from g_2.d(2) whose h_2.b string equals the style value is used;
            // a missing key or no match gives 0, which becomes 2.
            for (int value : g_2.d(2)) {
                if (i_2.b(h_2.b(value), pageControl)) {
                    enumValue = value;
                    break;
                }
            }
        }
        if (enumValue == 0) {
            enumValue = 2;
        }
        this.pageControlType = enumValue;
    }

    @Override // app.list.BaseContentList
    public final int getDefaultColumnSpan() {
        return this.itemViewType;
    }

    @Override // app.list.BaseContentList
    public LayoutType getLayoutType() {
        return this.carouselType;
    }

    @Override // app.list.BaseContentList
    public final int getPreferredColumnSpan() {
        Integer span = resolveProperty(StyleKey.PREFERRED_COLUMN_SPAN).asInteger();
        if (span != null) {
            return span.intValue();
        }
        // Without a PREFERRED_COLUMN_SPAN value the span is 2.
        return 2;
    }

    /**
     * Null keeps the decoration's own inactive colour; the class is not final, so a subclass can
     * override this.
     */
    public Integer getIndicatorColor() {
        return null;
    }

    public int getNumberOfArticles() {
        Integer num = getInteger(StyleKey.NUMBER_OF_ARTICLES);
        if (num == null) {
            num = 3;
        }
        int intValue = num.intValue();
        // Defaults to 3 and is capped at 10, so 12 becomes 10; anything below 10 passes unchanged,
        // including 0 or negatives.
        if (intValue > 10) {
            return 10;
        }
        return intValue;
    }

    public int getPageControlType() {
        return this.pageControlType;
    }

    @Override // app.list.BaseContentList
    public final boolean isOmitEdgePadding() {
        Boolean boolean2 = getBoolean2(StyleKey.OMIT_EDGE_PADDING);
        if (boolean2 != null) {
            return boolean2.booleanValue();
        }
        // Edge padding is omitted unless the style sets otherwise.
        return true;
    }
}
