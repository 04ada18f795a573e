/*
 * Gives the author variant of the byline card its own base style id, column span, style aliases
 * and font size overrides, and resolves an avatar image. The avatar lookup reads the
 * AVATAR_FALL_BACK name, then asks the remote config for that image under the session's dark-mode
 * flag. Both byline getters reuse BylineCard.parseToolbarItems but replace the parent's defaults
 * for unconfigured lists.
 */
package app.feed.card;

import ci.i_2;

import context.ArticleContext;

import java.util.List;
import java.util.Map;

import app.theme2.FontSizeSet;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;

import rh.e0_2;
import rh.v_2;

import ui.chip.ToolbarAction;

public class AuthorCard extends BylineCard {

    public final int baseStyleId = 17;

    /**
     * Returned by getDefaultColumnSpan in place of CardBase's columnSpan of 17.
     */
    public final int authorColumnSpan = 24;

    public AuthorCard(ArticleContext context, Map map) {
        super(context, map);
        i_2.g(context, "context");
    }

    /**
     * Always returns a resource. A configured avatar is used only if the remote config resolves it
     * in the current (light or dark) mode, and it then keeps the local avatar_fallback behind it.
     * Otherwise the local resource alone is returned.
     */
    public final LocalImageResource getAvatarFallback() {
        LocalImageResource resourceWithFallback = null;
        LocalImageResource fallback = new LocalImageResource(null, "avatar_fallback");
        String string = getString(StyleKey.AVATAR_FALL_BACK);
        if (string != null) {
            // The dark-mode flag is read from the session store on each call, not cached on the
            // card.
            LocalImageResource resolved = getRemoteConfig().getImage(string, context.getSessionStore().darkMode);
            if (resolved != null) {
                resourceWithFallback = LocalImageResource.withFallback(resolved, fallback);
            }
            if (resourceWithFallback != null) {
                fallback = resourceWithFallback;
            }
        }
        return fallback;
    }

    @Override // app.theme2.StyleResolver
    public final Map<StyleKey, StyleKey> getAliases() {
        // This map replaces BylineCard's rather than adding to it, so the tool bar icon colour
        // entry is repeated here beside the author font and author text colour entries.
        return e0_2.f0(new kotlin.Pair<>(StyleKey.TOOL_BAR_ICON_COLOR, StyleKey.TEXT_COLOR), new kotlin.Pair<>(StyleKey.AUTHOR_FONT, StyleKey.TITLE_FONT), new kotlin.Pair<>(StyleKey.AUTHOR_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    @Override // app.theme2.StyleResolver
    public final int getBaseStyleId() {
        return this.baseStyleId;
    }

    @Override // app.feed.card.CardBase
    public final int getDefaultColumnSpan() {
        return this.authorColumnSpan;
    }

    @Override // app.theme2.StyleResolver
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Base sizes are 14 for the author font and 12 for the date font.
        return e0_2.f0(new kotlin.Pair<>(StyleKey.AUTHOR_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)), new kotlin.Pair<>(StyleKey.DATE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(12.0f)));
    }

    @Override // app.feed.card.BylineCard
    public final List<ToolbarAction> getLeftBylineItems() {
        List toolbarItems = parseToolbarItems(StyleKey.BYLINE_LEFT_ITEMS);
        // Unlike BylineCard, whose default is built from SOURCE, an unconfigured left list yields
        // v_2.s.
        return toolbarItems != null ? toolbarItems : v_2.s;
    }

    @Override // app.feed.card.BylineCard
    public final List<ToolbarAction> getRightBylineItems() {
        List toolbarItems = parseToolbarItems(StyleKey.BYLINE_RIGHT_ITEMS);
        // An unconfigured right list also yields v_2.s, so BylineCard's SHOW_LARGE_DATE choice is
        // not consulted for this card.
        return toolbarItems != null ? toolbarItems : v_2.s;
    }
}
