/*
 * Configures the large card directly on CardBase, so it has no byline items. It sets base style id
 * 17, default column span 22, and base font sizes of 16 for titles and 14 for meta and body text.
 */
package app.feed.card;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import context.ArticleContext;

import ci.i_2;

import java.util.Map;

import rh.e0_2;

public final class LargeCard extends CardBase {

    public final int largeColumnSpan = 22;

    public final int baseStyleId = 17;

    public LargeCard(ArticleContext context, Map map) {
        super(context, map);
        i_2.g(context, "context");
    }

    @Override // app.theme2.StyleResolver
    public final int getBaseStyleId() {
        return this.baseStyleId;
    }

    @Override // app.feed.card.CardBase
    public final int getDefaultColumnSpan() {
        return this.largeColumnSpan;
    }

    @Override // app.theme2.StyleResolver
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return e0_2.f0(new kotlin.Pair<>(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0f)), new kotlin.Pair<>(StyleKey.META_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)), new kotlin.Pair<>(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(14.0f)));
    }
}
