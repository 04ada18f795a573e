/*
 * Base for theme styles that reads the font, icon color and bar color through StyleResolver keys;
 * subclasses can override those getters, and createTintList builds on getIconColor.
 */
package app.theme2;

import android.content.res.ColorStateList;

import ci.Intrinsics;

import context.ContextNode;

public abstract class ThemeStyle extends StyleResolver {

    public FontSpec getFontStyle() {
        return resolveTextStyle(StyleKey.FONT, StyleKey.TEXT_COLOR);
    }

    public int getIconColor() {
        return resolveColor(StyleKey.ICON_COLOR);
    }

    public int getBarColor() {
        return resolveColor(StyleKey.BAR_COLOR);
    }

    public final ColorStateList createTintList() {
        // A negated attribute means the state is off, so these two rows cover both checked and
        // unchecked views, with the first matching row winning.
        int[][] states = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int[] colors = {getIconColor(), resolveColor(StyleKey.UNSELECTED_ICON_COLOR)};
        return new ColorStateList(states, colors);
    }

    public ThemeStyle(ContextNode contextNode) {
        super(contextNode, null, null);
        Intrinsics.g(contextNode, "context");
    }
}
