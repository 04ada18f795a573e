package app.cells;

import java.util.Map;

import app.theme2.StyleResolver;
import context.ContextNode;

/**
 * Style of a content cell; featured marks the cell an article detail shows as its featured item.
 */
public class ContentCell extends StyleResolver {
    public final boolean featured;

    public ContentCell(ContextNode context, Map<String, ? extends Object> map, boolean featured) {
        super(context, map, null);
        this.featured = featured;
    }
}
