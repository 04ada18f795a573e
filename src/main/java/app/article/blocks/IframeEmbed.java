/*
 * Builds the HTML for a video embedded through an iframe pointing at the inherited url. The iframe
 * sits in a placeholder div inside a mediaItem video container, and a padding spacer sized from
 * the inherited h and w fields gives the box its height.
 */
package app.article.blocks;

import app.markup.HtmlElement;
import context.ArticleContext;

import java.util.Map;

public class IframeEmbed extends VideoItem {
    public IframeEmbed(String url, Map<String, ?> data, MediaType mediaType, long articleId) {
        super(url, data, mediaType, articleId);
    }

    @Override
    public HtmlElement buildVideoHtml(ArticleContext articleContext) {
        HtmlElement container = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "mediaItem video")));

        HtmlElement placeholderImage = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "placeholder")));

        // seamless and allowfullscreen are passed with null values, while frameborder gets the
        // integer 0.
        placeholderImage.addElement(new HtmlElement(
                HtmlElement.Tag.IFRAME,
                rh.e0_2.g0(
                        new kotlin.Pair<>("src", url),
                        new kotlin.Pair<>("type", "text/html"),
                        new kotlin.Pair<>("seamless", null),
                        new kotlin.Pair<>("frameborder", 0),
                        new kotlin.Pair<>("allowfullscreen", null)
                )
        ));

        // Height over width, computed in double so the ratio is not truncated; a 640 by 360 video
        // gives 0.5625, and 56.25 is passed on to h7.u0_2.I.
        double ratio = ((double) h) / w;

        // The placeholder is added before the spacer, so the iframe's holder comes first among the
        // container's children.
        container.addElement(placeholderImage);
        // Spacer that keeps the video's aspect ratio
        container.addElement(new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("style", "padding-top: " + h7.u0_2.I(ratio * 100) + '%')
        )));

        return container;
    }
}
