/*
 * Holds small, normal and large text sizes for one font role, plus a default table from style key
 * to such a set. fromBaseSize spreads a base by 4 both ways, so BODY_FONT at 14 gives 10, 14 and
 * 18, and TITLE_FONT at 20 gives 16, 20 and 24.
 */
package app.theme2;

import java.util.Map;

import kotlin.Pair;

import rh.e0_2;

public final class FontSizeSet {
    public static final Map<StyleKey, FontSizeSet> defaultFonts = e0_2.f0(new Pair(StyleKey.TITLE_FONT, FontSizeSetFactory.fromBaseSize(20.0f)), new Pair(StyleKey.SUBTITLE_FONT, FontSizeSetFactory.fromBaseSize(18.0f)), new Pair(StyleKey.BODY_FONT, FontSizeSetFactory.fromBaseSize(14.0f)), new Pair(StyleKey.META_FONT, FontSizeSetFactory.fromBaseSize(12.0f)), new Pair(StyleKey.SOURCE_FONT, FontSizeSetFactory.fromBaseSize(12.0f)), new Pair(StyleKey.DATE_FONT, FontSizeSetFactory.fromBaseSize(12.0f)), new Pair(StyleKey.AUTHOR_FONT, FontSizeSetFactory.fromBaseSize(12.0f)));
    public final Map<TextSize, Float> sizes;

    public FontSizeSet(float f, float f2, float f3) {
        this.sizes = e0_2.f0(new Pair(TextSize.SMALL, Float.valueOf(f)), new Pair(TextSize.NORMAL, Float.valueOf(f2)), new Pair(TextSize.LARGE, Float.valueOf(f3)));
    }

    public FontSizeSet() {
        // Always throws, so the three-size constructor is the only usable one.
        throw null;
    }

    public static final class FontSizeSetFactory {
        public static FontSizeSet fromBaseSize(float f) {
            return new FontSizeSet(f - ((float) 4), f, ((float) 4) + f);
        }
    }
}
