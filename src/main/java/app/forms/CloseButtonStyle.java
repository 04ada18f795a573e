/*
 * Style resolver for form inserts that carry a close control, using the circled close icon. The
 * body font gets a size set built from a base of 16. The minimum width is 200 unless the theme
 * supplies MINIMUM_WIDTH, and padding is the resolver's spacing.
 */
package app.forms;

import app.map.MapBuilder;
import app.theme2.FontSizeSet;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.SpacingLevel;
import app.theme2.StyleResolver;
import context.ContextNode;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonStyle extends StyleResolver {
    public final Icon closeIcon = Icon.CLOSE_CIRCLED;

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return MapBuilder.of(new Pair(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(16.0f)));
    }

    public CloseButtonStyle(ContextNode context) {
        super(context, null, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final Float getMinimumWidth() {
        Float f = getFloat(StyleKey.MINIMUM_WIDTH);
        // A themed value of 150 is returned as is; with none set, 200 is used.
        return f == null ? Float.valueOf(200.0f) : f;
    }

    public final SpacingLevel getPadding() { return getSpacing(); }
}
