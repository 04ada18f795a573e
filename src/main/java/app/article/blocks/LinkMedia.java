/*
 * Renders a link preview card: an optional thumbnail, then a block with title, URL and
 * description. Everything is wrapped in an anchor whose href is the link. The thumbnail appears
 * only when the data map has an imageUrl, and it goes through the o4c-cached-image scheme instead
 * of being set as a plain image source.
 */
package app.article.blocks;

import android.net.Uri;

import app.markup.HtmlElement;
import app.json.JsonMapKt;
import context.ArticleContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkMedia extends MediaItem {

    /**
     * Used both as the anchor's href and as the visible URL text, without encoding.
     */
    public final String link;

    public LinkMedia(String link, Map<String, ?> data, MediaType mediaType) {
        super(data, mediaType);
        this.link = link;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, kotlin.coroutines.Continuation<? super String> continuation) {
        HtmlElement container = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "link-media-container")
        ));

        String url = JsonMapKt.selectValue("imageUrl", data, true).cast(String.class, true);

        // Without an imageUrl the card has no image container at all, not an empty one.
        if (url != null) {
            String imageUrl = Uri.encode(url);
            // The original size is fixed at 240 by 240 here, not read from the data map.
            String format = "o4c-cached-image://?url=" + imageUrl + "&originalWidth=240&originalHeight=240";
            // The image is nested three levels deep: a background div inside link-media-image
            // inside link-media-image-container. The lazy placeholder classes and data-background
            // carry the image URL in place of a src.
            HtmlElement backgroundImage = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                    new kotlin.Pair<>("class", "link-media-background-image lazy placeholder"),
                    new kotlin.Pair<>("data-background", format)
            ));
            HtmlElement image = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                    new kotlin.Pair<>("class", "link-media-image")
            ), c9.g_2.O(backgroundImage));
            HtmlElement imageContainer = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                    new kotlin.Pair<>("class", "link-media-image-container")
            ), c9.g_2.O(image));
            container.addElement(imageContainer);
        }

        // A missing title or description becomes an empty string, so both divs are present even
        // when empty; each value is looked up twice, once for the null check and once for the
        // content.
        HtmlElement linkItemTitle = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "link-media-title")
        ), JsonMapKt.selectValue("title", data, true).cast(String.class, true) == null ? "" :
                JsonMapKt.selectValue("title", data, true).cast(String.class, true));

        HtmlElement linkItemUrl = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "link-media-url")
        ), link);

        HtmlElement linkItemDescription = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "link-media-descr")
        ), JsonMapKt.selectValue("description", data, true).cast(String.class, true) == null ? "" :
                JsonMapKt.selectValue("description", data, true).cast(String.class, true));

        // The text block has no attributes, hence the empty map.
        HtmlElement linkItem = new HtmlElement(HtmlElement.Tag.DIV, new LinkedHashMap<>(),
                c9.g_2.O(linkItemTitle, linkItemUrl, linkItemDescription));
        container.addElement(linkItem);

        // The whole container goes inside the anchor, so the entire card is part of the link.
        HtmlElement fui = new HtmlElement(HtmlElement.Tag.A, rh.e0_2.g0(
                new kotlin.Pair<>("class", "link-media-wrapper"),
                new kotlin.Pair<>("href", link)
        ), c9.g_2.O(container));

        return fui.render();
    }
}
