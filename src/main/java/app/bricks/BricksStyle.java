/*
 * Style for bricks cells: a default column span of 21, base style id 17, and a title font at base
 * size 18. Its colour aliases pair the text background with the theme colour and pair the title,
 * meta and icon colours with the light text colour.
 */
package app.bricks;

import app.feed.card.CardBase;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ArticleContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;
import rh.e0_2;

public final class BricksStyle extends CardBase {
    /**
     * getDefaultColumnSpan reports this value of 21.
     */
    public final int itemSpacing = 21;

    @Override
    public final int getDefaultColumnSpan() {
        return this.itemSpacing;
    }

    @Override
    public final int getBaseStyleId() {
        return 17;
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(18.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return e0_2.f0(new Pair[]{new Pair<>(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR), new Pair<>(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair<>(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair<>(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR)});
    }

    public BricksStyle(ArticleContext context, Map<String, ? extends Object> input) {
        super(context, input);
    }
}
