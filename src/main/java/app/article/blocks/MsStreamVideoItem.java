/*
 * Renders a stream video as a tappable placeholder rather than a player. The overriding
 * buildVideoHtml builds a container holding an icon and a ratio-sized spacer, then wraps it as the
 * content of an element linking to the url.
 */
package app.article.blocks;

import app.markup.HtmlElement;


import context.ArticleContext;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MsStreamVideoItem extends IframeEmbed {

    public MsStreamVideoItem(String url, Map<String, ? extends Object> data, MediaType type, long articleId) {
        super(url, data, type, articleId);
    }

    /**
     * Renders a placeholder with an icon that links to the stream instead of an embedded player.
     */
    @Override
    public final HtmlElement buildVideoHtml(ArticleContext articleContext) {
        LinkedHashMap<String, Object> containerAttributes = new LinkedHashMap<>();
        containerAttributes.put("class", "mediaItem video mss");
        HtmlElement container = new HtmlElement(3, containerAttributes, null, 4);
        LinkedHashMap<String, Object> iconContainerAttributes = new LinkedHashMap<>();
        iconContainerAttributes.put("class", "icon-container");
        HtmlElement iconContainer = new HtmlElement(3, iconContainerAttributes, null, 4);
        LinkedHashMap<String, Object> iconAttributes = new LinkedHashMap<>();
        iconAttributes.put("class", "icon");
        iconContainer.addChild(new HtmlElement(3, iconAttributes, null, 4));
        container.addChild(iconContainer);
        // Cast to double before dividing, since int division of h by w would give 0 whenever h is
        // smaller; the spacer's padding-top percentage is this ratio times 100.
        double ratio = (double) h / w;
        LinkedHashMap<String, Object> paddingAttributes = new LinkedHashMap<>();
        paddingAttributes.put("style", "padding-top: " + h7.u0_2.I(ratio * 100) + '%');
        container.addChild(new HtmlElement(3, paddingAttributes, null, 4));
        LinkedHashMap<String, Object> linkAttributes = new LinkedHashMap<>();
        linkAttributes.put("href", url);
        // The container is rendered to a string here and passed as the link's content, so later
        // changes to container would not reach the result.
        String content = container.render();
        return new HtmlElement(11, linkAttributes, content);
    }
}
