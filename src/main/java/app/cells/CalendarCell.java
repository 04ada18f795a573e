/*
 * Calendar-styled channel cell built on ArticleCellBase. It fixes the column span at 12 and the
 * base style id at 7, enlarges the title font to base size 22, and tags itself with the CALENDAR
 * icon. Its aliases pair the title, meta, date and icon colours with the light text colour.
 */
package app.cells;

import app.theme2.FontSizeSet;
import app.theme2.Icon;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;
import rh.e0_2;

public class CalendarCell extends ArticleCellBase {
    public final Icon type;

    @Override
    public int getDefaultColumnSpan() {
        return columns2;
    }

    public final int columns2 = 12;

    @Override
    public int getBaseStyleId() {
        return cellHeight;
    }

    public final int cellHeight = 7;

    /**
     * Resolves ICON_COLOR, which getAliases pairs with LIGHT_TEXT_COLOR.
     */
    public int getIconColor() {
        return this.resolveColor(StyleKey.ICON_COLOR);
    }

    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(22.0F);
        return u0_2.C(new Pair<>(titleFont, titleSize));
    }

    @Override
    public Map<StyleKey, StyleKey> getAliases() {
        // This map stands in for the base class map, so the background and body text pairs of
        // ArticleCellBase are absent from it.
        return e0_2.f0(new Pair[]{new Pair<>(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair<>(StyleKey.META_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair<>(StyleKey.DATE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair<>(StyleKey.ICON_COLOR, StyleKey.LIGHT_TEXT_COLOR)});
    }

    public CalendarCell(ChannelContext context, Map<String, ? extends Object> input) {
        super(context, input);
        this.type = Icon.CALENDAR;
    }
}
