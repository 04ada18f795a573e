/*
 * Shared style for channel article cells. Each getter reads one style key and falls back to a
 * fixed default when the key is unset. The background colour prefers the COLOR property of the
 * channel, taken from a ChannelContext at construction, over the inherited colour. Subclasses
 * override fonts, aliases, column span and base style id while reusing these lookups.
 */
package app.cells;

import android.graphics.Color;
import androidx.fragment.app.d1_2;
import app.article.Channel;
import app.config2.ConfigKey;
import app.json.JsonValue;
import app.theme2.FontSizeSet;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import context.ChannelContext;
import context.ContextNode;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rh.e0_2;

public class ArticleCellBase extends StyleResolver {
    public final Channel info;
    public final int defaultColumnSpan;
    public final int spacing;

    @Override
    public int getDefaultColumnSpan() {
        return this.defaultColumnSpan;
    }

    /**
     * Returns the first candidate whose d1_2.d value equals the CORNER string. It returns 1 when
     * CORNER is unset, when nothing matches, or when the match is 0.
     */
    public final int getCornerStyle() {
        String cachedResource = this.getString(StyleKey.CORNER);
        int cornerStyle = 0;
        if (cachedResource != null) {
            // Match the configured corner name against the known corner positions
            for (int candidate : r.g_2.d(4)) {
                if (Intrinsics.areEqual(d1_2.d(candidate), cachedResource)) {
                    cornerStyle = candidate;
                    break;
                }
            }
        }
        return cornerStyle != 0 ? cornerStyle : 1;
    }

    /**
     * Looks up the CORNER_IMAGE name in remote config, passing the session's dark-mode flag.
     * Returns null when no name is configured.
     */
    public final LocalImageResource getCornerImage() {
        String cornerImage = this.getString(StyleKey.CORNER_IMAGE);
        return cornerImage != null ? this.getRemoteConfig().getImage(cornerImage, this.context.getSessionStore().darkMode) : null;
    }

    /**
     * For example, a channel COLOR of "#FF0000" gives opaque red. A missing channel, a missing
     * property, or a string that Color.parseColor rejects all fall back to the superclass colour.
     */
    @Override
    public final int getBackgroundColor() {
        Channel channel = this.info;
        String colorValue;
        JsonValue infoProperty;
        if (channel != null && (infoProperty = channel.getInfoProperty(ConfigKey.COLOR)) != null) {
            colorValue = (String) infoProperty.castTo(String.class, true);
        } else {
            colorValue = null;
        }

        Integer parsed = null;
        if (colorValue != null) {
            try {
                parsed = Color.parseColor(colorValue);
            } catch (Throwable e) {
                // An unparsable channel colour falls back to the default background
            }
        }

        return parsed != null ? parsed : super.getBackgroundColor();
    }

    /**
     * The shroud is on unless the style map turns it off, while the gradient below is off unless
     * turned on.
     */
    public final boolean showShroud() {
        Boolean showShroud = this.getBoolean2(StyleKey.SHOW_SHROUD);
        return showShroud != null ? showShroud : true;
    }

    public final boolean showGradient() {
        Boolean showGradient = this.getBoolean2(StyleKey.SHOW_GRADIENT);
        return showGradient != null ? showGradient : false;
    }

    /**
     * When SHROUD_COLOR is unset, this falls back to black at alpha 0x33 (51 of 255, about 20
     * percent opacity).
     */
    public final int getShroudColor() {
        Integer shroudColor = this.findColor(StyleKey.SHROUD_COLOR);
        return shroudColor != null ? shroudColor : Color.parseColor("#33000000");
    }

    public final float getHeightRatio() {
        Float heightRatio = (Float) this.resolveProperty(StyleKey.HEIGHT_RATIO).asFloat();
        return heightRatio != null ? heightRatio : 1.0F;
    }

    /**
     * Left open so subclasses can change the default. Here a missing USE_ARTICLE_IMAGE means true,
     * while ThumbnailCell defaults it to false.
     */
    public boolean useArticleImage() {
        Boolean useArticleImage = this.getBoolean2(StyleKey.USE_ARTICLE_IMAGE);
        return useArticleImage != null ? useArticleImage : true;
    }

    /**
     * Sets the title font to base size 16 and the body font to base size 12.
     */
    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        Map<StyleKey, FontSizeSet> defaultFonts = FontSizeSet.defaultFonts;
        Pair[] fonts = new Pair[]{new Pair<>(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0F)), new Pair<>(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0F))};
        return e0_2.f0(fonts);
    }

    /**
     * Pairs both background keys with THEME_COLOR and both text colours with LIGHT_TEXT_COLOR;
     * subclasses may return their own map instead.
     */
    @Override
    public Map<StyleKey, StyleKey> getAliases() {
        Pair[] aliases = new Pair[]{
                new Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR),
                new Pair<>(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR),
                new Pair<>(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR),
                new Pair<>(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR)};
        return e0_2.f0(aliases);
    }

    @Override
    public final int getThemeResId() {
        return this.spacing;
    }

    public ArticleCellBase(ContextNode context, Map<String, ? extends Object> input) {
        super(context, input, null);
        // Only a ChannelContext carries a channel. Any other context leaves info null, which makes
        // getBackgroundColor use the inherited colour.
        this.info = context instanceof ChannelContext ? ((ChannelContext) context).channel : null;
        this.defaultColumnSpan = 7;
        this.spacing = 5;
    }

    /**
     * Convenience accessors that forward to showGradient and to the inherited gradient colour
     * getters.
     */
    public final boolean isGradientEnabled() { return showGradient(); }
    public final Integer getGradientStart() { return getGradientStartColor(); }
    public final Integer getGradientEnd() { return getGradientEndColor(); }
}
