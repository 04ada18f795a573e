/*
 * ArticleCellBase variant with column span 10 and base style id 7. It keeps a title font at base
 * size 16 but drops the body font override of the base class.
 */
package app.cells;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;

public final class StyleModel extends ArticleCellBase {
    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public final int getDefaultColumnSpan() {
        return 10;
    }

    @Override
    public final int getBaseStyleId() {
        return 7;
    }

    /**
     * Returns null rather than a map, so this style reports none of the base class colour pairs.
     */
    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return null;
    }

    public StyleModel(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input);
    }
}
