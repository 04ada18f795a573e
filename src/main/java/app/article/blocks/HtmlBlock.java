/*
 * Returns the raw html string stored in the block's data map as the rendered output, unchanged and
 * unwrapped.
 */
package app.article.blocks;

import app.json.JsonMapKt;
import context.ArticleContext;

import java.util.Map;

public final class HtmlBlock extends MediaItem {

    public HtmlBlock(Map<String, ?> data, MediaType mediaType) {
        super(data, mediaType);
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, kotlin.coroutines.Continuation<? super String> continuation) {
        String html = JsonMapKt.selectValue("html", data, true).cast(String.class, true);
        // An empty string is turned into null, so an empty block gives the same result as a
        // missing html key.
        if (html != null && html.length() == 0) {
            html = null;
        }
        return html;
    }
}
