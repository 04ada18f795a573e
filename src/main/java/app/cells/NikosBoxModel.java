package app.cells;

import app.theme2.StyleKey;
import context.ContextNode;
import java.util.Map;

/**
 * Style of a box that shows one page of a channel's articles; the page size is the style's
 * numberOfArticles.
 */
public final class NikosBoxModel extends ArticleCellBase {
    public final int page;

    public NikosBoxModel(ContextNode context, Map<String, ? extends Object> input) {
        super(context, input);
        Integer numberOfArticles = getInteger(StyleKey.NUMBER_OF_ARTICLES);
        // Without a configured size the box shows three articles.
        this.page = numberOfArticles != null ? numberOfArticles : 3;
    }
}
