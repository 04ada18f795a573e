/*
 * Content list laid out as a flex box, whose getAliases maps the BACKGROUND_COLOR style key onto
 * TEXT_BACKGROUND_COLOR; the constructor only passes its arguments to the base list.
 */
package app.list;

import java.util.Map;

import app.grid2.LayoutType;
import app.theme2.StyleKey;
import helpers.MapBuilder;
import kotlin.Pair;
import context.ContextNode;

public final class ColorMappedPage extends BaseContentList {

    @Override
    public final LayoutType getLayoutType() {
        return LayoutType.FLEX_BOX;
    }

    @Override
    public final Map<StyleKey, StyleKey> getAliases() {
        return MapBuilder.mapOf(new Pair<>(StyleKey.BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR));
    }

    public ColorMappedPage(final ContextNode context, final Map<String, ? extends Object> map) {
        super(context, map);

    }
}
