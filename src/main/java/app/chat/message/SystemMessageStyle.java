/*
 * Styles system messages as a variant of the bubble style. Body text gets a smaller base size, and
 * two colour keys are read through other keys.
 */
package app.chat.message;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import context.ConversationContext;

import java.util.Map;

public final class SystemMessageStyle extends MessageBubbleStyle {
    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // This map replaces the parent's, so only BODY_FONT gets a base size, 12, here.
        return h7.u0_2.C(new kotlin.Pair<>(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0f)));
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        // Body text colour is looked up as LIGHT_TEXT_COLOR, and text background colour as
        // TITLE_TEXT_COLOR.
        return rh.e0_2.f0(new kotlin.Pair[]{new kotlin.Pair<>(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new kotlin.Pair<>(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.TITLE_TEXT_COLOR)});
    }

    public SystemMessageStyle(ConversationContext context, Map map) {
        super(context, map);
    }
}
