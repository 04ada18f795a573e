/*
 * Featured card style for a channel article. It fixes column span 9, base style 7 and corner
 * radius 8, and turns on both shadow and the full-span preference. It uses a title font at base
 * size 20, a minimum width of 300 unless MINIMUM_WIDTH is set, and pairs BACKGROUND_COLOR with
 * TEXT_BACKGROUND_COLOR.
 */
package app.cells;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;

public final class FeaturedCardCell extends ArticleCellBase {
    public final int columnSpan;
    public final int styleId;
    public final boolean preferFullSpan;
    public final int cornerRadius;
    public final boolean shadowEnabled;

    @Override
    public final Float getMinimumWidth() {
        // A MINIMUM_WIDTH of 250 in the style map gives 250. If the key resolves to no float, the
        // fixed 300 is used.
        Float minimumWidth = (Float) this.resolveProperty(StyleKey.MINIMUM_WIDTH).asFloat();
        return minimumWidth != null ? minimumWidth : Float.valueOf(300.0F);
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(20.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        // Unlike ArticleCellBase, only the background colour is paired here, with the text
        // background colour.
        return u0_2.C(new Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR)
        );
    }

    @Override
    public final int getDefaultColumnSpan() {
        return this.columnSpan;
    }

    @Override
    public final int getBaseStyleId() {
        return this.styleId;
    }

    @Override
    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public final boolean isShadowEnabled() {
        return this.shadowEnabled;
    }

    @Override
    public final boolean isPreferFullSpan() {
        return this.preferFullSpan;
    }

    /**
     * All layout constants are set once here, and the getters return them unchanged.
     */
    public FeaturedCardCell(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input);
        this.columnSpan = 9;
        this.styleId = 7;
        this.preferFullSpan = true;
        this.cornerRadius = 8;
        this.shadowEnabled = true;
    }
}
