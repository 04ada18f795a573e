/*
 * Style resolver for carousel items. It aliases some text colour keys onto theme and light-text
 * colours, keeps the default column span at 41, and turns the TEXT_ALIGN string into an int
 * alignment code.
 */
package app.carousel;

import ci.i_2;

import context.ArticleContext;

import java.util.Map;

import rh.e0_2;

import app.theme2.StyleKey;
import app.theme2.StyleResolver;

public final class CarouselItemStyle extends StyleResolver {
    public final int defaultColumnSpan = 41;

    public CarouselItemStyle(ArticleContext articleContext, Map map) {
        super(articleContext, map, null);
        i_2.g(articleContext, "context");
    }

    @Override // app.theme2.StyleResolver
    public final Map<StyleKey, StyleKey> getAliases() {
        // The background behind text takes THEME_COLOR, while both title and date text take
        // LIGHT_TEXT_COLOR.
        return e0_2.f0(new kotlin.Pair<>(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR), new kotlin.Pair<>(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.DATE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR));
    }

    @Override // app.theme2.StyleResolver
    public final int getDefaultColumnSpan() {
        return this.defaultColumnSpan;
    }

    public final int getTextAlignment() {
        String textAlign = getString(StyleKey.TEXT_ALIGN);
        int enumValue = 0;
        if (textAlign != null) {
            // The first candidate from r.g_2.d(3) whose kd.f_2.a string equals the style value
            // wins; a missing key or no match leaves 0, which returns 1.
            for (int value : r.g_2.d(3)) {
                if (i_2.b(kd.f_2.a(value), textAlign)) {
                    enumValue = value;
                    break;
                }
            }
        }
        if (enumValue == 0) {
            return 1;
        }
        return enumValue;
    }

    /**
     * Subtitle casing follows the body casing settings.
     */
    public final boolean isLowerCaseSubtitle() { return isLowerCaseBody(); }
    public final boolean isUpperCaseSubtitle() { return isUpperCaseBody(); }
}
