/*
 * Theme style for a toolbar that pairs BAR_COLOR with TOOL_BAR_COLOR and ICON_COLOR with
 * TOOL_BAR_ICON_COLOR. getDefaultColumnSpan answers 4 and getThemeResId answers 44, both from
 * fields set in the constructor.
 */
package app.article.bridge;

import java.util.Map;

import app.theme2.StyleKey;
import app.theme2.ThemeStyle;

import context.ContextNode;

import kotlin.Pair;

public final class ToolbarColorConfig extends ThemeStyle {
    public final int toolbarHeight;
    public final int iconSize;

    public ToolbarColorConfig(ContextNode node) {
        super(node);
        this.toolbarHeight = 4;
        this.iconSize = 44;
    }

    @Override
    public final Map getAliases() {
        // Built anew on each call and holds exactly two pairs.
        Map aliases = rh.e0_2.f0(new Pair[]{new Pair<>(StyleKey.BAR_COLOR, StyleKey.TOOL_BAR_COLOR), new Pair<>(StyleKey.ICON_COLOR, StyleKey.TOOL_BAR_ICON_COLOR)});
        return aliases;
    }

    @Override
    public final int getDefaultColumnSpan() {
        return this.toolbarHeight;
    }

    @Override
    public final int getThemeResId() {
        return this.iconSize;
    }
}
