/*
 * ContentStyle with a span count of 0 whose one alias maps TEXT_BACKGROUND_COLOR to
 * BACKGROUND_COLOR. The superclass receives the context's root context and null.
 */
package app.polls;

import app.table.ContentStyle;
import app.theme2.StyleKey;

import context.RootContext;

import h7.u0_2;

import java.util.Map;

import kotlin.Pair;

public final class TextBackgroundStyle extends ContentStyle {
    public TextBackgroundStyle(final RootContext context) {
        super(context.getRootContext(), null);
        ci.i_2.g(context, "context");
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override // app.table.ContentStyle
    public Map<StyleKey, StyleKey> getAliases() {
        return u0_2.C(new Pair<>(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.BACKGROUND_COLOR));
    }
}
