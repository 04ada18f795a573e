/*
 * Supplies the social wall's font-size overrides on top of NavigationBarBuilder, which receives
 * the context and style map unchanged. Three style keys get fixed FontSizeSet triples.
 */
package app.posttags;

import java.util.Map;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;

import kotlin.Pair;

import rh.e0_2;

import context.ContextNode;

import app.navbar.NavigationBarBuilder;

public final class TextStyles extends NavigationBarBuilder {
    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Body and title share the sizes 10, 14 and 16, while meta text uses 8, 10 and 12.
        return e0_2.f0(new Pair[]{
                new Pair<>(StyleKey.BODY_FONT, new FontSizeSet(10.0F, 14.0F, 16.0F)),
                new Pair<>(StyleKey.META_FONT, new FontSizeSet(8.0F, 10.0F, 12.0F)),
                new Pair<>(StyleKey.TITLE_FONT, new FontSizeSet(10.0F, 14.0F, 16.0F))
        });

    }

    public TextStyles(ContextNode context, Map<String, ?> styleJson) {
        super(context, styleJson);
    }
}
