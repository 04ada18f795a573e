/*
 * Renders an embed element whose src is the url resolved by MediaParser.parse.
 */
package app.article.blocks;

import app.markup.HtmlElement;

import context.ArticleContext;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundCloudItem extends MediaItem {
    public final String src;

    public SoundCloudItem(String src, Map<String, ? extends Object> data, MediaType type) {
        super(data, type);
        this.src = src;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
        LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
        // src is used as given, not passed through resolveMediaUrl, so it is not rewritten for
        // unposted articles; height is an Integer, width a percent string.
        attributes.put("src", src);
        attributes.put("width", "100%");
        attributes.put("height", 166);
        attributes.put("scrolling", "no");
        attributes.put("frameborder", "no");
        return new HtmlElement(4, attributes, null, 4).render();
    }
}
