/*
 * Overlay style for a channel article, built on ContentStyle rather than ArticleCellBase and
 * constructed against the channel's root context. It keeps square corners, enables shadow and the
 * full-span preference, and uses a minimum width of 300 unless MINIMUM_WIDTH is set. Its title and
 * body fonts are at base sizes 14 and 12, and BACKGROUND_COLOR is paired with
 * TEXT_BACKGROUND_COLOR.
 */
package app.cells;

import app.table.ContentStyle;
import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ChannelContext;
import h7.u0_2;
import java.util.Map;
import kotlin.Pair;
import rh.e0_2;

public final class OverlayCell extends ContentStyle {
    public final boolean preferFullSpan;
    public final boolean shadowEnabled;

    @Override
    public final Float getMinimumWidth() {
        Float minimumWidth = (Float) this.resolveProperty(StyleKey.MINIMUM_WIDTH).asFloat();
        return minimumWidth != null ? minimumWidth : Float.valueOf(300.0F);
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Slot 0 holds the title font and slot 1 the body font.
        Pair[] fonts = new Pair[2];
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0F);
        fonts[0] = new Pair<>(titleFont, titleSize);
        StyleKey bodyFont = StyleKey.BODY_FONT;
        FontSizeSet bodySize = FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0F);
        fonts[1] = new Pair<>(bodyFont, bodySize);
        return e0_2.f0(fonts);
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return u0_2.C(new Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR)
        );
    }

    @Override
    public final int getCornerRadius() {
        return 0;
    }

    @Override
    public final boolean isShadowEnabled() {
        return this.shadowEnabled;
    }

    @Override
    public final boolean isPreferFullSpan() {
        return this.preferFullSpan;
    }

    public OverlayCell(ChannelContext context, Map<String, ? extends Object> input) {
        // Only the result of getRootContext reaches ContentStyle, so this style never holds the
        // ChannelContext itself.
        super(context.getRootContext(), input);
        this.preferFullSpan = true;
        this.shadowEnabled = true;
    }
}
