/*
 * Calendar cell style with fixed header settings: the header flag on, meta text size 13, zero
 * padding, and calendar and location icons. It aliases ICON_COLOR to META_TEXT_COLOR and overrides
 * the title, date and meta font sizes.
 */
package app.schedule;

import app.cells.CalendarCell;

import h7.u0_2;

import java.util.Map;

import app.theme2.FontSizeSet;
import app.theme2.Icon;
import app.theme2.StyleKey;

import kotlin.Pair;

import rh.e0_2;

import context.ChannelContext;

public final class EventHeaderStyle extends CalendarCell {
    public final Icon eventType;
    public final Icon locationType;
    public final boolean header;
    public final int metaTextSize;

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        // Builds a one-entry map pairing ICON_COLOR with META_TEXT_COLOR. getIconColor below looks
        // up ICON_COLOR through resolveColor.
        return u0_2.C(new Pair<>(StyleKey.ICON_COLOR, StyleKey.META_TEXT_COLOR));
    }

    @Override
    public final int getIconColor() {
        return this.resolveColor(StyleKey.ICON_COLOR);
    }

    public final boolean isHeader() {
        return this.header;
    }

    public final int getMetaTextSize() {
        return this.metaTextSize;
    }

    /**
     * Always 0, whatever the style map holds.
     */
    public final int getPadding() {
        return 0;
    }

    public EventHeaderStyle(final ChannelContext context, final Map<String, ?> map) {
        super(context, map);
        this.eventType = Icon.CALENDAR;
        this.locationType = Icon.LOCATION;
        this.header = true;
        // metaTextSize is a fixed 13 regardless of the map passed in.
        this.metaTextSize = 13;
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Base sizes are 26 for the title font and 14 for the date and meta fonts, and
        // fromBaseSize turns each one into a FontSizeSet.
        return (Map<StyleKey, FontSizeSet>)e0_2.f0(new Pair[] { new Pair(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(26.0f)), new Pair(StyleKey.DATE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)), new Pair(StyleKey.META_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)) });
    }
}
