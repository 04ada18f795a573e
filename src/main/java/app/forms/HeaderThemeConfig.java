/*
 * Bar style for headers. The aliases send the header keys to general theme keys: the background to
 * ALTERNATIVE_THEME_COLOR, the body font to TITLE_FONT, and text and icon colors to
 * LIGHT_TEXT_COLOR. The header body font also gets a size set built from a base of 17. getBarColor
 * and getFontStyle resolve through these header keys, so they follow the aliases.
 */
package app.forms;

import java.util.Map;

import app.map.MapBuilder;
import app.navbar.BarStyle;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import app.theme2.FontSpec;
import context.ContextNode;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class HeaderThemeConfig extends BarStyle {
    public final int styleRes;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return MapBuilder.of(new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(17.0f)));
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return MapsKt.mapOf(new Pair(StyleKey.HEADER_BACKGROUND_COLOR, StyleKey.ALTERNATIVE_THEME_COLOR), new Pair(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.HEADER_BACKGROUND_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR));
    }

    public HeaderThemeConfig(ContextNode context) {
        super(context);
        // This value is what getDefaultColumnSpan returns.
        this.styleRes = 54;
    }

    @Override
    public final int getDefaultColumnSpan() {
        return this.styleRes;
    }

    @Override
    public final int getBarColor() {
        return resolveColor(StyleKey.HEADER_BACKGROUND_COLOR);
    }

    @Override
    public final FontSpec getFontStyle() {
        return resolveTextStyle(StyleKey.HEADER_BACKGROUND_BODY_FONT, StyleKey.HEADER_BACKGROUND_TEXT_COLOR);
    }


}
