/*
 * Holds a video's url, article id and display size, and renders it as a player inside a container
 * sized to its aspect ratio. The constructor fixes w and h once from the map, with fallbacks.
 * buildVideoHtml uses them for the spacer and resolveMediaUrl for the source; renderHtml and
 * renderFeatured both render its result, the latter after adding a featured class. getCoverUrl
 * reads the cover from the map on each call.
 */
package app.article.blocks;

import android.net.Uri;

import app.config.DateUtils2;
import app.json.JsonMapKt;
import app.markup.HtmlElement;


import context.ArticleContext;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoItem extends SizedEmbed {
    public final String url;
    public final long articleId;
    public final int w;
    public final int h;

    public VideoItem(String url, Map<String, ? extends Object> data, MediaType type, long articleId) {
        super(data, type);
        this.url = url;
        this.articleId = articleId;
        Double widthValue = JsonMapKt.selectValue("w", data, true).asType(Double.class, true);
        // Fractional sizes are truncated by the cast, e.g. 640.9 gives 640; a missing w falls back
        // to cover.w.
        Integer newW = widthValue == null ? null : (int) widthValue.doubleValue();
        if (newW == null) {
            Double coverWidthValue = JsonMapKt.selectValue("cover.w", data, true).asType(Double.class, true);
            newW = coverWidthValue == null ? null : (int) coverWidthValue.doubleValue();
        }
        Double heightValue = JsonMapKt.selectValue("h", data, true).asType(Double.class, true);
        Integer newH = heightValue == null ? null : (int) heightValue.doubleValue();
        if (newH == null) {
            Double coverHeightValue = JsonMapKt.selectValue("cover.h", data, true).asType(Double.class, true);
            newH = coverHeightValue == null ? null : (int) coverHeightValue.doubleValue();
        }

        // fall back to 720p when the size is not fully known
        if (newW != null && newH != null) {
            w = newW;
            h = newH;
        } else {
            w = 1280;
            h = 720;
        }
    }

    @Override
    public final String getCoverUrl() {
        String cover = JsonMapKt.selectValue("cover", data, true).asType(String.class, true);
        if (cover == null) {
            cover = JsonMapKt.selectValue("cover.url", data, true).asType(String.class, true);
        }
        // A cover string is tried before cover.url; a remote cover gets the article id, e.g. c.jpg
        // becomes c.jpg?o4c_art=42 for article 42, while a local one is returned unchanged.
        if (cover != null && !isLocal()) {
            cover = Uri.parse(cover).buildUpon().appendQueryParameter("o4c_art", String.valueOf(articleId)).build().toString();
        }
        return cover;
    }

    public HtmlElement buildVideoHtml(ArticleContext articleContext) {
        // At the default 1280 by 720 the ratio is 0.5625, so 56.25 is passed for the padding-top
        // value; the double cast keeps int division from giving 0.
        double ratio = (double) h / w;
        LinkedHashMap<String, Object> paddingAttributes = new LinkedHashMap<>();
        paddingAttributes.put("style", "padding-top: " + h7.u0_2.I(ratio * 100) + '%');
        HtmlElement padding = new HtmlElement(3, paddingAttributes, null, 4);
        LinkedHashMap<String, Object> placeholderAttributes = new LinkedHashMap<>();
        placeholderAttributes.put("class", "placeholder");
        HtmlElement placeholder = new HtmlElement(3, placeholderAttributes, null, 4);
        placeholder.addChild(padding);
        LinkedHashMap<String, Object> videoAttributes = new LinkedHashMap<>();
        videoAttributes.put("src", resolveMediaUrl(articleContext, url));
        videoAttributes.put("controls", null);
        videoAttributes.put("controlsList", "nodownload");
        videoAttributes.put("class", "html video");
        // The video sits after the spacer inside the placeholder, both nested in the mediaItem
        // container that renderFeatured adds its class to.
        placeholder.addChild(new HtmlElement(14, videoAttributes, null, 4));
        LinkedHashMap<String, Object> containerAttributes = new LinkedHashMap<>();
        containerAttributes.put("class", "mediaItem video");
        HtmlElement container = new HtmlElement(3, containerAttributes, null, 4);
        container.addChild(placeholder);
        return container;
    }

    @Override
    public final Object renderFeatured(ArticleContext articleContext) {
        HtmlElement element = buildVideoHtml(articleContext);
        element.addClass("featured");
        return element.render();
    }

    @Override
    public Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
        return buildVideoHtml(articleContext).render();
    }

    @Override
    public final int getHeight() {
        return h;
    }

    @Override
    public final int getWidth() {
        return w;
    }
}
