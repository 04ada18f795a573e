/*
 * Styles a section header. It overrides the title and body font sizes from base sizes 18 and 16
 * and fixes the height at 48. It resolves the body text style once by pairing the body font with
 * the theme color. Each TableSection builds its own HeaderStyle from its table's context and
 * theme.
 */
package app.table;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import app.theme2.ThemeConfig;
import context.RootContext;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rh.e0_2;

public final class HeaderStyle extends StyleResolver {
    public final int height;
    public final FontSpec bodyTextStyle;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        Pair[] pairs = new Pair[2];
        StyleKey titleFont = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaults = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(18.0F);
        pairs[0] = new Pair<>(titleFont, titleSize);
        StyleKey bodyFont = StyleKey.BODY_FONT;
        FontSizeSet bodySize = FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F);
        pairs[1] = new Pair<>(bodyFont, bodySize);
        return e0_2.f0(pairs);
    }

    public HeaderStyle(RootContext context, ThemeConfig theme) {
        super(context, null, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.height = 48;
        // Resolved once during construction and stored, so reads of bodyTextStyle do not resolve
        // it again.
        FontSpec fontSpec = resolveTextStyle(StyleKey.BODY_FONT, StyleKey.THEME_COLOR);
        this.bodyTextStyle = fontSpec;
    }

    /**
     * The 48 height also serves as the default column span.
     */
    @Override
    public final int getDefaultColumnSpan() {
        return this.height;
    }
}
