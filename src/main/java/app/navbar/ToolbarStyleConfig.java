/*
 * Style resolver that reports 55 as its default column span and replaces the body and title font
 * sizes with fixed three-step sets. Construction passes only the context to the parent, with both
 * other arguments null.
 */
package app.navbar;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;

import context.ContextNode;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ToolbarStyleConfig extends StyleResolver {
    public final int toolbarHeight = 55;
    public ToolbarStyleConfig(ContextNode context) {
        super(context, null, null);
    }

    @Override
    public int getDefaultColumnSpan() { return toolbarHeight;}

    @Override
    public Map<StyleKey, FontSizeSet> getSizeOverrides() {
        // Builds a two-entry map: BODY_FONT gets sizes 10, 12 and 14, and TITLE_FONT gets 12, 16
        // and 20.
        return MapsKt.mapOf(new Pair[]{new Pair<>(StyleKey.BODY_FONT, new FontSizeSet(10.0f, 12.0f, 14.0f)), new Pair<>(StyleKey.TITLE_FONT, new FontSizeSet(12.0f, 16.0f, 20.0f))});
    }
}
