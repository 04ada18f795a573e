/*
 * Card style model for article cells, with a default column span of 18, a base style id of 17 and
 * the BylineCard aliases with one change.
 */
package app.articles2;

import app.feed.card.BylineCard;

import app.theme2.StyleKey;

import context.ArticleContext;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ArticleCardItem extends BylineCard {
    public final int defaultColumnSpan;
    public final int baseStyleId;

    public ArticleCardItem(ArticleContext context, Map<String, ? extends Object> map) {
        super(context, map);
        defaultColumnSpan = 18;
        baseStyleId = 17;
    }

    @Override
    public final int getDefaultColumnSpan() { return defaultColumnSpan; }

    @Override
    public final int getBaseStyleId() { return baseStyleId; }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        // Copies the parent's alias map so the parent's map is left as is, then points title text
        // color at light text color, replacing any alias already set for that key.
        Map<StyleKey, StyleKey> aliases = MapsKt.toMutableMap(super.getAliases());
        aliases.put(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR);
        return aliases;
    }
}
