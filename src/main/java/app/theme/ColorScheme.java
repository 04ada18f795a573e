/*
 * Style resolver with a default column span of 30. It aliases the title and body text colours to
 * the light text colour, and the text background to the theme colour. accountMode is fixed to
 * Icon.ACCOUNTS in the constructor, and the aliases map is rebuilt on every getAliases call.
 */
package app.theme;

import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import kotlin.collections.MapsKt;

import context.ContextNode;

import internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;

public final class ColorScheme extends StyleResolver {
    public final int spacing = 30;
    public final Icon accountMode;

    @Override
    public final int getDefaultColumnSpan() {
        return this.spacing;
    }

    @Override
    public final Map getAliases() {
        Pair pair = new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
        Pair pair2 = new Pair(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
        Pair pair3 = new Pair(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR);

        return MapsKt.mapOf(new Pair[]{pair, pair2, pair3});
    }

    public ColorScheme(ContextNode contextNode, Map<String, ? extends Object> map) {
        super(contextNode, map, null);
        Intrinsics.g(contextNode, "context");
        this.accountMode = Icon.ACCOUNTS;
    }
}
