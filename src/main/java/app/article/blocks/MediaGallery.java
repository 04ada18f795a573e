/*
 * Renders a gallery of MediaImage items as one clickable box showing up to three lazily loaded
 * thumbnails, each with a spinner. The box's height comes from a padding spacer based on getWidth
 * and getHeight. Those two values and the cover URL come from the item that rh.t_2.u0 returns for
 * the list. Rendering needs the inherited id; without it nothing is produced.
 */
package app.article.blocks;

import android.net.Uri;

import app.markup.HtmlElement;
import context.ArticleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MediaGallery extends SizedEmbed {

    /**
     * The list passed to the constructor is stored as is.
     */
    public final List<MediaImage> items;
    public final String coverLink;

    public MediaGallery(ArrayList<MediaImage> items, Map<String, ?> data, MediaType mediaType) {
        super(data, mediaType);
        this.items = items;
        // The cover link is fixed at construction, while getWidth and getHeight call rh.t_2.u0
        // again on each use.
        this.coverLink = rh.t_2.u0(this.items).coverImageLink;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, kotlin.coroutines.Continuation<? super String> continuation) {
        Integer id = this.id;
        // Without an id there is no value for the data-mediaitem attribute, so rendering returns
        // null instead of markup.
        if (id == null) {
            return null;
        }

        // The count class is capped at 3: five items give count-3, two give count-2.
        HtmlElement container = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("data-mediaitem", id),
                new kotlin.Pair<>("class", "mediaItem gallery clickable count-" + Math.min(3, items.size()))
        ));

        // At most three images are shown
        int index = 0;
        for (MediaImage item : rh.t_2.U0(items, Math.min(3, items.size()))) {
            // position is 1-based for the image-N class while data-index stays 0-based, so the
            // first thumbnail gets data-index 0 and class image-1.
            int position = index + 1;
            String imageUrl = Uri.encode(item.coverImageLink);
            // Each thumbnail passes its own width and height as the original size.
            String format = "o4c-cached-image://?url=" + imageUrl + "&originalWidth=" + item.width + "&originalHeight=" + item.height;
            HtmlElement htmlElement = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                    new kotlin.Pair<>("class", "lazy placeholder"),
                    new kotlin.Pair<>("data-background", format)
            ));

            HtmlElement htmlElement2 = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                    new kotlin.Pair<>("data-index", index),
                    new kotlin.Pair<>("class", "imageContainer image-" + position)
            ));

            htmlElement2.addElement(htmlElement);
            htmlElement2.addElement(HtmlElement.SpinnerFactory.create());

            container.addElement(htmlElement2);
            index = position;
        }

        // The box keeps the aspect ratio of the gallery's cover (its first image).
        float coverRatio = (float) getHeight() / getWidth();
        // A 1024 by 576 cover gives 0.5625, so 56.25 percent, which rounds to 56.
        float percent = coverRatio * 100;
        // A zero width with zero height gives 0f/0f, which is NaN, and rendering stops with an
        // exception instead of writing a percentage.
        if (Float.isNaN(percent)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        container.addElement(new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("style", "padding-top: " + Math.round(percent) + '%')
        )));

        return container.render();
    }

    @Override
    public final String getCoverUrl() {
        return coverLink;
    }

    @Override
    public final int getHeight() {
        return rh.t_2.u0(items).height;
    }

    @Override
    public final int getWidth() {
        return rh.t_2.u0(items).width;
    }
}
