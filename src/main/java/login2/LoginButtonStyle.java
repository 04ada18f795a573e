/*
 * Holds the login button's colors and fonts, read from an optional login config map with
 * fallbacks. The constructor resolves buttonColor at once. The title and body fonts are resolved
 * by two nested provider functions passed to AnalyticsUtils.lazy. Each provider looks up a font
 * name in the map through FontResources and falls back to a default typeface.
 */
package login2;

import android.graphics.Color;
import android.graphics.Typeface;

import app.core.internal.FontResources;
import app.json.JsonMapKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import app.util.AnalyticsUtils;

public final class LoginButtonStyle {
    public final int backgroundColor;
    public final int shadowColor;
    public final Lazy titleFont;
    public final Lazy bodyFont;
    public final Integer buttonColor;

    public LoginButtonStyle(Map<String, ? extends Object> loginConfig, Integer buttonColor, FontResources fontResources) {
        this.shadowColor = Color.parseColor("#59000000");
        this.backgroundColor = -16777216;
        Integer color = buttonColor;
        if (loginConfig != null) {
            // A loginButtonColor string in the config overrides the passed buttonColor. For
            // example, "#FF0000" replaces the argument. A null map or a missing key keeps the
            // argument, which may itself be null. Color.parseColor throws IllegalArgumentException
            // on an unparseable string, so a bad value fails construction.
            String colorString = JsonMapKt.selectValue("loginButtonColor", loginConfig, true).valueAs(String.class, true);
            if (colorString != null) {
                color = Integer.valueOf(android.graphics.Color.parseColor(colorString));
            }
        }
        this.buttonColor = color;
        this.titleFont = AnalyticsUtils.lazy(new TitleFontProvider(loginConfig, fontResources));
        this.bodyFont = AnalyticsUtils.lazy(new BodyFontProvider(loginConfig, fontResources));
    }

    /**
     * Resolves the body typeface. No map or no bodyFont name gives Typeface.DEFAULT, and so does a
     * name that FontResources cannot find. A found font is returned as is.
     */
    public static final class BodyFontProvider extends Lambda implements Function0 {
        public final FontResources fontResources;
        public final Map<String, Object> values;

        public BodyFontProvider(Map<String, ? extends Object> map, FontResources fontResources) {
            super(0);
            this.values = (Map<String, Object>) map;
            this.fontResources = fontResources;
        }

        @Override
        public final Object invoke() {
            Object result;
            Object font;
            Map<String, Object> map = this.values;
            if (map != null) {
                String fontName = JsonMapKt.selectValue("bodyFont", map, true).valueAs(String.class, true);
                if (fontName == null) {
                    font = null;
                } else {
                    Typeface found = this.fontResources.findFont(fontName);
                    font = found == null ? Typeface.DEFAULT : found;
                }
                // font is null only when no name was read, and that case drops to the default
                // below.
                if (font != null) {
                    result = font;
                    return (Typeface) result;
                }
            }
            result = Typeface.DEFAULT;
            return (Typeface) result;
        }
    }

    /**
     * Same lookup as BodyFontProvider but on titleFont, with Typeface.DEFAULT_BOLD as every
     * fallback. A missing or unknown title font therefore still renders bold.
     */
    public static final class TitleFontProvider extends Lambda implements Function0 {
        public final FontResources fontResources;
        public final Map<String, Object> values;

        public TitleFontProvider(Map<String, ? extends Object> map, FontResources fontResources) {
            super(0);
            this.values = (Map<String, Object>) map;
            this.fontResources = fontResources;
        }

        @Override
        public final Object invoke() {
            Object result;
            Object font;
            Map<String, Object> map = this.values;
            if (map != null) {
                String fontName = JsonMapKt.selectValue("titleFont", map, true).valueAs(String.class, true);
                if (fontName == null) {
                    font = null;
                } else {
                    Typeface found = this.fontResources.findFont(fontName);
                    font = found == null ? Typeface.DEFAULT_BOLD : found;
                }
                if (font != null) {
                    result = font;
                    return (Typeface) result;
                }
            }
            result = Typeface.DEFAULT_BOLD;
            return (Typeface) result;
        }
    }
}
