/*
 * Supplies the style values for a conversation list cell: a meta text font, an avatar fallback
 * image, a fixed column span and font size overrides for titles and bodies, with the trailing
 * getters as aliases.
 */
package app.conversations;

import android.graphics.Typeface;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import ci.i_2;

import collections.MapBuilder;

import context.ConversationContext;

import java.util.Map;

public final class ConversationCellStyle extends StyleResolver {
    public final boolean showAvatar;
    public final int columns = 4;
    public final int viewType = 34;

    public ConversationCellStyle(ConversationContext context, Map map) {
        super(context, map, null);
        i_2.g(context, "context");
        this.showAvatar = true;
    }

    /**
     * resolveFont yields the typeface first and the size second, and both are copied into the
     * FontSpec.
     */
    public final FontSpec metaTextStyle() {
        kotlin.Pair font = resolveFont(StyleKey.META_FONT);
        Typeface typeface = (Typeface) font.getFirst();
        float size = ((Number) font.getSecond()).floatValue();
        return new FontSpec(typeface, -1, size);
    }

    /**
     * Starts from the group chat icon; if AVATAR_FALL_BACK names an image that the remote config
     * resolves for the session's dark mode setting, that image is returned with the icon attached
     * as its fallback, otherwise the plain icon.
     */
    public final LocalImageResource resolveAvatarFallback() {
        LocalImageResource iconFallback = Icon.GROUP_CHAT.toLocalImage();
        String string = getString(StyleKey.AVATAR_FALL_BACK);
        if (string != null) {
            LocalImageResource resolved = getRemoteConfig().getImage(string, context.getSessionStore().darkMode);
            LocalImageResource withFallback = null;
            if (resolved != null) {
                withFallback = LocalImageResource.withFallback(resolved, iconFallback);
            }
            if (withFallback != null) {
                iconFallback = withFallback;
            }
        }
        return iconFallback;
    }

    @Override
    public final int getDefaultColumnSpan() {
        // Returns the viewType field, 34, not the columns field.
        return this.viewType;
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Only the title and body sizes are overridden, built from base sizes 16 and 12.
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        StyleKey titleKey = StyleKey.TITLE_FONT;
        Map<StyleKey, FontSizeSet> defaultSizes = FontSizeSet.defaultFonts;
        FontSizeSet titleSize = FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0f);
        pairs[0] = new kotlin.Pair<>(titleKey, titleSize);
        StyleKey bodyKey = StyleKey.BODY_FONT;
        FontSizeSet bodySize = FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0f);
        pairs[1] = new kotlin.Pair<>(bodyKey, bodySize);
        return MapBuilder.fromPairs(pairs);
    }

    public final LocalImageResource getImageFallback() { return resolveAvatarFallback(); }
    public final FontSpec getTimeFont() { return getDateFont(); }
    public final FontSpec getBadgeFont() { return metaTextStyle(); }
}
