/*
 * A style resolver for titles that sizes the title font from a base size of 26 and leaves every
 * other style to StyleResolver; ProfilePictureItem uses it as its title style.
 */
package app.profile.items;

import app.theme2.FontSizeSet;
import app.theme2.Icon;
import app.theme2.StyleKey;
import app.theme2.StyleResolver;
import ci.Intrinsics;
import context.RootContext;
import h7.MapBuilder;
import kotlin.Pair;

import java.util.Map;

public final class TitleTextItem extends StyleResolver {

    public TitleTextItem(RootContext context) {
        super(context, null, null);
        Intrinsics.g(context, "context");
        Icon.PLUS.toLocalImage();
    }

    @Override
    public final Map<StyleKey, FontSizeSet> getSizeOverrides() {
        return MapBuilder.mapOf(new Pair(StyleKey.TITLE_FONT, FontSizeSet.FontSizeSetFactory.fromBaseSize(26.0f)));
    }
}
