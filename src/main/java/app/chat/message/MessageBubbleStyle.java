/*
 * Resolves the look of an ordinary chat bubble on top of StyleResolver. It reads the title colour
 * once in the constructor, gives base sizes for title, body, meta and author fonts, and builds the
 * avatar fallback and body font spec on demand. The avatar fallback prefers a remote config image
 * for the session's dark-mode setting. The body style uses the default typeface when no font is
 * found.
 */
package app.chat.message;

import android.graphics.Typeface;

import app.theme2.FontSizeSet;
import app.theme2.FontSpec;
import app.theme2.Icon;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import context.ConversationContext;

import java.util.Map;

public class MessageBubbleStyle extends StyleResolver {
    public final Icon styleType;
    public final int titleTextColor;

    public MessageBubbleStyle(ConversationContext context, Map map) {
        super(context, map, null);
        this.styleType = Icon.REPLY;
        // Read once here and kept as a plain int rather than resolved on each use.
        this.titleTextColor = resolveColor(StyleKey.TITLE_TEXT_COLOR);
    }

    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Base sizes: title 13, body 14, meta 10, author 11. SystemMessageStyle overrides this
        // method with its own map.
        return rh.e0_2.f0(new kotlin.Pair[]{new kotlin.Pair<>(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(13.0f)), new kotlin.Pair<>(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)), new kotlin.Pair<>(StyleKey.META_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(10.0f)), new kotlin.Pair<>(StyleKey.AUTHOR_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(11.0f))});
    }

    /**
     * Returns the bundled "avatar_fallback" image when no AVATAR_FALL_BACK style string is set or
     * the remote config has no image for it. Otherwise it returns the remote image with the
     * bundled one as its fallback.
     */
    public final LocalImageResource getAvatarFallbackImage() {
        LocalImageResource local = new LocalImageResource(null, "avatar_fallback");
        LocalImageResource resolveImage = null;
        String string = getString(StyleKey.AVATAR_FALL_BACK);
        if (string == null) {
            return local;
        }
        resolveImage = getRemoteConfig().getImage(string, context.getSessionStore().darkMode);
        LocalImageResource fromRemote = resolveImage != null ? LocalImageResource.withFallback(resolveImage, local) : null;
        if (fromRemote != null) {
            local = fromRemote;
        }
        return local;
    }

    public final FontSpec getBodyTextStyle() {
        String fontFamily = getFontFamily(StyleKey.BODY_FONT);
        Typeface typeface = context.getRootContext().services.app.analytics.findFont(fontFamily);
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        int resolvedLabelColor = resolveColor(StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR);
        // Size 14 matches the BODY_FONT base size above; the colour comes from the primary bubble
        // text colour key.
        return new FontSpec(typeface, resolvedLabelColor, 14.0f);
    }
}
