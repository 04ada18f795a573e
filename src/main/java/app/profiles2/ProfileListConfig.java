/*
 * Style settings for a profile list: fixed font size triples for header, title and body, and a
 * default column span of 38. The header text colour is aliased to the theme colour, and the
 * subtitle field is read lazily. It also resolves two assets. The checkmark label prefers the
 * translator's entry over the app's string resource. The avatar fallback image prefers a
 * configured image matched to dark mode, and otherwise uses the built-in avatar_fallback.
 */
package app.profiles2;

import app.util.AnalyticsUtils;

import app.strings.TextKey;
import app.strings.Translator;
import app.theme2.FontSizeSet;
import app.theme2.LocalImageResource;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;


import com.renmetix.afklmeventapp.R;

import context.ContextNode;

import helpers.MapBuilder;

import internal.Intrinsics;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

public final class ProfileListConfig extends StyleResolver {
    /**
     * SubtitleProvider holds this object, so the SUBTITLE_FIELD lookup runs against this config
     * when the value is first requested.
     */
    public final Lazy subtitle = AnalyticsUtils.lazy(new SubtitleProvider(this));

    @Override
    public final Map getSizeOverrides() {
        Pair pair = new Pair(StyleKey.HEADER_FONT, new FontSizeSet(13.0f, 19.0f, 22.0f));
        Pair pair2 = new Pair(StyleKey.TITLE_FONT, new FontSizeSet(10.0f, 16.0f, 20.0f));
        Pair pair3 = new Pair(StyleKey.BODY_FONT, new FontSizeSet(8.0f, 12.0f, 16.0f));

        return MapBuilder.mapOf(new Pair[]{pair, pair2, pair3});
    }

    @Override
    public final int getDefaultColumnSpan() {
        return 38;
    }

    @Override
    public final Map getAliases() {
        return MapBuilder.mapOf(new Pair(StyleKey.HEADER_TEXT_COLOR, StyleKey.THEME_COLOR));
    }

    public final String getCheckmarkLabel() {
        Translator translator = this.context.getTranslator();
        TextKey textId = TextKey.OK;
        String label = translator.lookup("contentDescriptions.checkmark");
        // A null from the translator falls back to R.string.checkmark, read from the root
        // context's Android context.
        return label == null ? this.context.getRootContext().services.app.context.getString(R.string.checkmark) : label;
    }

    public final LocalImageResource getAvatarFallback() {
        LocalImageResource localImageResource = new LocalImageResource(null, "avatar_fallback");
        String name = getString(StyleKey.AVATAR_FALL_BACK);
        if (name != null) {
            boolean darkMode = this.context.getSessionStore().darkMode;
            // Resolution depends on the session's dark mode.
            LocalImageResource resource = this.context.getAppConfig().getImage(name, darkMode);
            // Any null on the way (no style name, no matching image or no combined result) returns
            // the plain avatar_fallback resource.
            if (resource != null) {
                LocalImageResource withFallback = LocalImageResource.withFallback(resource, localImageResource);
                if (withFallback != null) {
                    return withFallback;
                }
            }
        }
        return localImageResource;
    }

    public ProfileListConfig(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode, map, null);
        Intrinsics.g(contextNode, "context");
    }
}
