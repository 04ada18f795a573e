package app.style;

import java.util.Map;

import app.theme2.Icon;
import app.theme2.StyleResolver;

import context.CommentContext;

/**
 * Style of a comment cell: the theme's fonts and colours for the comment's context, and the icon of the cell's
 * edit/delete menu.
 */
public final class CommentStyle extends StyleResolver {
    public final Icon menuIcon = Icon.MORE_VERTICAL;

    public CommentStyle(CommentContext context, Map<String, ? extends Object> map) {
        super(context, map, null);
    }
}
