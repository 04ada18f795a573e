/*
 * Section title style built directly on StyleResolver. It uses column span 6, base style id 50, a
 * title at base size 12 and a body at 14. The title font is resolved with SECTION_TITLE_COLOR, and
 * titles are upper-cased unless UPPER_CASE_TITLE is false.
 */
package app.cells;

import app.theme2.FontSpec;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import context.ChannelContext;
import java.util.Map;
import kotlin.Pair;
import rh.e0_2;

public final class TitleCell extends StyleResolver {
    public final boolean uppercaseTitle;

    @Override
    public final int getDefaultColumnSpan() {
        return 6;
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        Pair[] fonts = new Pair[]{new Pair<>(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0F)), new Pair<>(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F))};
        return e0_2.f0(fonts);
    }

    /**
     * Returns the uppercaseTitle field, which the constructor sets to true, so this returns true
     * on every call. It never reads UPPER_CASE_TITLE.
     */
    @Override
    public final boolean isOmitEdgePadding() {
        return this.uppercaseTitle;
    }

    @Override
    public final int getBaseStyleId() {
        return 50;
    }

    @Override
    public final FontSpec getTitleFont() {
        // Resolves TITLE_FONT together with SECTION_TITLE_COLOR as its colour key.
        return this.resolveTextStyle(StyleKey.TITLE_FONT, StyleKey.SECTION_TITLE_COLOR);
    }

    @Override
    public final boolean isUpperCaseTitle() {
        Boolean upperCaseTitle = this.getBoolean2(StyleKey.UPPER_CASE_TITLE);
        return upperCaseTitle != null ? upperCaseTitle : true;
    }

    public TitleCell(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input, null);
        this.uppercaseTitle = true;
    }
}
