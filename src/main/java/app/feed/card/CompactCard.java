/*
 * Configures the compact byline card by fixing its base style id at 17 and its default column span
 * at 19, which replaces CardBase's 17. All byline parsing and defaults come unchanged from
 * BylineCard.
 */
package app.feed.card;

import ci.i_2;

import context.ArticleContext;

import java.util.Map;

public final class CompactCard extends BylineCard {

    public final int compactColumnSpan = 19;

    public final int baseStyleId = 17;

    public CompactCard(ArticleContext context, Map map) {
        super(context, map);
        i_2.g(context, "context");
    }

    @Override // app.theme2.StyleResolver
    public final int getBaseStyleId() {
        return this.baseStyleId;
    }

    @Override // app.feed.card.CardBase
    public final int getDefaultColumnSpan() {
        return this.compactColumnSpan;
    }
}
