/*
 * A text style that keeps everything from TextStyleBase except the body font, whose sizes
 * FontSizeSet derives from a base size of 36.
 */
package app.profile.items;

import app.theme2.FontSizeSet;
import app.theme2.StyleKey;
import ci.Intrinsics;
import context.RootContext;
import h7.MapBuilder;
import kotlin.Pair;

import java.util.Map;

public final class BodyTitleStyle extends TextStyleBase {
    public BodyTitleStyle(RootContext context) {
        super(context);
        Intrinsics.g(context, "context");
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return MapBuilder.mapOf(new Pair(StyleKey.BODY_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(36.0f)));
    }
}
