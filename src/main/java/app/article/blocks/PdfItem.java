/*
 * Renders a PDF media item as a single download link whose text comes from the item's label.
 */
package app.article.blocks;

import android.net.Uri;

import app.json.JsonMapKt;
import app.markup.HtmlElement;

import app.util.AppUtils;

import context.ArticleContext;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdfItem extends MediaItem {
    public final String link;

    public PdfItem(String link, Map<String, ? extends Object> data, MediaType type) {
        super(data, type);
        this.link = link;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
        // The whole link is encoded, so its own query, including any o4c_art added by resolveUrl,
        // stays inside one value of the url AppUtils.buildCachedFileUrl builds.
        String encodedLink = Uri.encode(link);
        String articleId = String.valueOf(articleContext.getArticle().getId());
        String href = AppUtils.buildCachedFileUrl(encodedLink, "pdf", articleId, null);
        LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("class", "media file pdf");
        attributes.put("href", href);
        String label = JsonMapKt.selectValue("label", data, true).asType(String.class, true);
        String content;
        // An empty label counts as missing and gets the fixed English text, which is not
        // localized.
        if (label != null && label.length() > 0) {
            content = articleContext.getTranslator().localize(label);
        } else {
            content = "Tap to download file";
        }
        return new HtmlElement(11, attributes, content).render();
    }
}
