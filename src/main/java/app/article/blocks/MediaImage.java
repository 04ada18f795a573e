/*
 * Models a single image block and renders it as a lazily loaded box that keeps the image's aspect
 * ratio. buildMediaItem produces the shared image element. renderFeatured adds a featured class to
 * it, while renderHtml wraps it with an optional caption in a container whose size class depends
 * on the image width. MediaImageFactory builds instances from a data map, preferring full-size
 * values over plain ones, tagging remote URLs with the article id and supplying default
 * dimensions.
 */
package app.article.blocks;

import android.net.Uri;

import app.markup.HtmlElement;
import app.ui.StringUtilsKt;
import context.ArticleContext;
import enums.EnumOrdinals;
import app.json.JsonMapKt;

import java.util.Map;

public final class MediaImage extends SizedEmbed {

    /**
     * Either a local content URI or a remote URL, depending on isLocal(); it is encoded each time
     * it goes into an o4c scheme URL.
     */
    public final String coverImageLink;
    /**
     * Pixel dimensions set by the factory, truncated from doubles, or the 1024 by 576 default when
     * either size was missing.
     */
    public final int width;
    public final int height;
    public final String caption;

    public MediaImage(String coverImageLink, int width, int height, String caption, Map<String, ?> data, MediaType mediaType) {
        super(data, mediaType);
        this.coverImageLink = coverImageLink;
        this.width = width;
        this.height = height;
        this.caption = caption;
    }

    /**
     * Featured rendering leaves out the caption and the size wrapper that renderHtml adds.
     */
    @Override
    public final Object renderFeatured(ArticleContext articleContext) {
        HtmlElement mediaItem = buildMediaItem();
        mediaItem.addClass("featured");
        return mediaItem.render();
    }

    public final HtmlElement buildMediaItem() {
        String coverUrlCached;
        // Local images use the o4c-local-content-uri scheme with only the URI, while remote ones
        // use o4c-cached-image and also pass the original width and height.
        if (isLocal()) {
            String encoded = Uri.encode(coverImageLink);
            coverUrlCached = "o4c-local-content-uri://?uri=" + encoded;
        } else {
            String encoded = Uri.encode(coverImageLink);
            coverUrlCached = "o4c-cached-image://?url=" + encoded + "&originalWidth=" + width + "&originalHeight=" + height;
        }

        HtmlElement container = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "mediaItem image")
        ));

        Boolean hasLink = JsonMapKt.selectValue("hasLink", data, true).cast(Boolean.class, true);
        // A missing hasLink counts as false, so images are clickable unless the data map
        // explicitly sets hasLink to true.
        if (hasLink == null || !hasLink) {
            container.addClass("clickable");
        }

        Integer id = this.id;
        // putAttribute takes the value first and the attribute name second. With an id the element
        // refers to its media item. Without one it carries a data-link that shows the image by its
        // encoded URL.
        if (id != null) {
            container.putAttribute(id, "data-mediaitem");
        } else {
            String encoded = Uri.encode(coverImageLink);
            container.putAttribute("o4c-show-image://?url=" + encoded, "data-link");
        }

        HtmlElement htmlElement = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "lazy placeholder"),
                new kotlin.Pair<>("data-background", coverUrlCached)
        ));

        container.addElement(htmlElement);
        container.addElement(HtmlElement.SpinnerFactory.create());

        double ratio = ((double) height) / width;
        // A 0 by 0 image gives 0.0/0, which is NaN, so the spacer is left out and the box gets no
        // ratio-based height. A 1024 by 576 image gives 0.5625, and 56.25 is passed on.
        if (Double.isNaN(ratio)) {
            return container;
        }

        container.addElement(new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("style", "padding-top: " + h7.u0_2.I(ratio * 100) + '%')
        )));

        return container;
    }

    @Override
    public final String getCoverUrl() {
        return coverImageLink;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, kotlin.coroutines.Continuation<? super String> continuation) {
        HtmlElement container = buildMediaItem();

        HtmlElement captionElement = null;
        // An empty caption gives no figcaption element at all.
        String caption = StringUtilsKt.nullIfEmpty(this.caption);
        if (caption != null) {
            captionElement = new HtmlElement(HtmlElement.Tag.FIGCAPTION, caption);
        }

        // Pick the first size class wider than the image, else the last one
        int width = this.width;
        // size stays 0 when no candidate matches, and the class name then uses fallbackSize 5.
        int fallbackSize = 5;
        int[] sizes = EnumOrdinals.of(5);
        int size = 0;
        for (int candidate : sizes) {
            // The loop stops at the first candidate whose threshold exceeds the width, so
            // candidates are tried in the order EnumOrdinals.of returns them.
            if (width < androidx.activity.j_2.d(candidate)) {
                size = candidate;
                break;
            }
        }

        HtmlElement wrapper = new HtmlElement(HtmlElement.Tag.DIV, rh.e0_2.g0(
                new kotlin.Pair<>("class", "mediaItemContainer " + androidx.activity.j_2.a(size != 0 ? size : fallbackSize))
        ));
        // The image box comes before the caption inside the wrapper.
        wrapper.addElement(container);
        if (captionElement != null) {
            wrapper.addElement(captionElement);
        }

        return wrapper.render();
    }

    public static final class MediaImageFactory {
        public static MediaImage fromData(Map<String, ?> data, MediaType type, Long articleId) {
            // Full-size values win over the plain ones for url, width and height alike; if neither
            // url is present, the data yields no image.
            String url = JsonMapKt.selectValue("full.url", data, true).cast(String.class, true);
            if (url == null) {
                url = JsonMapKt.selectValue("url", data, true).cast(String.class, true);
            }
            if (url == null) {
                return null;
            }

            Boolean isLocalContentUri = JsonMapKt.selectValue("isLocal", data, true).cast(Boolean.class, false);
            if (isLocalContentUri == null) {
                isLocalContentUri = false;
            }

            // Remote images get the article id appended as an o4c_art query parameter, so a path
            // /img.jpg for article 42 becomes /img.jpg?o4c_art=42. Local URIs, and images without
            // an article id, keep their url unchanged.
            if (!isLocalContentUri && articleId != null) {
                Uri.Builder builder;
                Uri parsed = Uri.parse(url);
                Uri uri = null;
                if (parsed != null && (builder = parsed.buildUpon()) != null) {
                    builder = builder.appendQueryParameter("o4c_art", articleId.toString());
                    if (builder != null)
                        uri = builder
                                .build();
                }

                url = String.valueOf(uri);
            }
            Integer width = null;
            Double width2 = JsonMapKt.selectValue("full.w", data, true).cast(Double.class, true);
            if (width2 != null) {
                // The double is truncated toward zero, so 1023.9 becomes 1023.
                width = (int) width2.doubleValue();
            }
            if (width == null) {
                Double d = JsonMapKt.selectValue("w", data, true).cast(Double.class, true);
                if (d != null) {
                    width = (int) d.doubleValue();
                }
            }
            Integer height = null;
            Double height2 = JsonMapKt.selectValue("full.h", data, true).cast(Double.class, true);
            if (height2 != null) {
                height = (int) height2.doubleValue();
            }
            if (height == null) {
                Double d = JsonMapKt.selectValue("h", data, true).cast(Double.class, true);
                if (d != null) {
                    height = (int) d.doubleValue();
                }
            }

            // With both sizes known, images under 9 pixels in area are dropped: 2 by 4 is 8 and
            // returns null, while 3 by 3 is kept. If either size is missing, both become 1024 by
            // 576, including the one that was found.
            if (width != null && height != null) {
                // Tiny images are skipped
                if (width * height < 9) {
                    return null;
                }
            } else {
                width = 1024;
                height = 576;
            }

            String title = JsonMapKt.selectValue("meta.title", data, true).cast(String.class, true);
            String caption = JsonMapKt.selectValue("meta.caption", data, true).cast(String.class, true);
            // The full data map is passed on, so buildMediaItem can later read keys such as
            // hasLink from it.
            return new MediaImage(url, width, height, caption, data, type);
        }
    }
}
