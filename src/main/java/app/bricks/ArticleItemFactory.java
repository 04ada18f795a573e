/*
 * Builds a grid cell for one article named in this insert's parameters. It reads the "article"
 * value as a string, hands w0_2.Z a coroutine that builds an ArticleContext for that id, and
 * styles the result as a CellItem.
 */
package app.bricks;

import androidx.fragment.app.w0_2;
import app.grid2.CellItem;
import app.insert.Insert;
import app.json.JsonMapKt;
import context.ArticleContext;
import context.ContextNode;
import java.util.Map;

public final class ArticleItemFactory extends Insert {
    @Override
    public final CellItem createEntry() {
        Map<String, ? extends Object> params = params();
        String articleId = null;
        ArticleContext childContext = null;
        // With no params or no "article" string, childContext stays null, so createEntry returns
        // null instead of a cell.
        if (params != null && (articleId = (String) JsonMapKt.selectValue("article", params, true).castTo(String.class, true)) != null) {
            final String id = articleId;
            childContext = (ArticleContext) w0_2.Z((scope, continuation) -> ArticleContextCoroutineKt.ArticleContextCoroutine(id, this, (kotlin.coroutines.Continuation) continuation));
        }
        return childContext != null ? (CellItem) ArticleContext.createStyleDefault(childContext, null, params(), 4) : null;
    }

    public ArticleItemFactory(ContextNode parent, Map<String, ? extends Object> fields) {
        super(parent, fields);
    }
}
