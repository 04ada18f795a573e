/*
 * Renders a file attachment block as a single download anchor. Its href comes from
 * AppUtils.buildCachedFileUrl, built from the URL-encoded link, the article title and the data
 * map's filename. Its CSS class names a file type derived from the data map's mimeType. The
 * visible text is the localized label or filename, or a fixed English prompt when neither is
 * present.
 */
package app.article.blocks;

import android.net.Uri;

import app.markup.HtmlElement;
import app.util.AppUtils;
import app.json.JsonMapKt;
import context.ArticleContext;

import java.util.Map;

public final class FileDownload extends MediaItem {

    /**
     * Kept as given; renderHtml encodes it with Uri.encode before building the cached-file URL.
     */
    public final String link;

    public FileDownload(String link, Map<String, ?> data, MediaType mediaType) {
        super(data, mediaType);
        this.link = link;
    }

    @Override
    public final Object renderHtml(ArticleContext articleContext, kotlin.coroutines.Continuation<? super String> continuation) {
        String name = Uri.encode(link);

        // Combines the encoded link with the article title and the data map's filename; the
        // filename is read again below as a fallback label.
        String downloadUrl =
                AppUtils.buildCachedFileUrl(
                        name,
                        null,
                        articleContext.getArticle().getTitle(),
                        JsonMapKt.selectValue("filename", data, true).cast(String.class, true)
                );

        String mimeType = JsonMapKt.selectValue("mimeType", data, true).cast(String.class, true);
        String type;
        if (mimeType != null) {
            // Maps the MIME type to one of four type words: powerpoint, doc, excel or pdf. The
            // hash code only narrows the choice. Each case still checks the full string with
            // equals, because different strings can share a hash, and a mismatch falls back to
            // pdf. For example application/msword gives doc, while text/plain hits the default and
            // gives pdf.
            switch (mimeType.hashCode()) {
                case -1073633483:
                    if (!mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                        type = "pdf";
                        break;
                    }
                    type = "powerpoint";
                    break;
                case 1577426419:
                    if (!mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.slideshow")) {
                        type = "pdf";
                        break;
                    }
                    type = "powerpoint";
                    break;
                case -1071817359:
                    if (!mimeType.equals("application/vnd.ms-powerpoint")) {
                        type = "pdf";
                        break;
                    }
                    type = "powerpoint";
                    break;
                case -1050893613:
                    if (!mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                        type = "pdf";
                        break;
                    }
                    type = "doc";
                    break;
                case -1248334925:
                    mimeType.equals("application/pdf");
                    type = "pdf";
                    break;
                case -366307023:
                    if (!mimeType.equals("application/vnd.ms-excel")) {
                        type = "pdf";
                        break;
                    }
                    type = "excel";
                    break;
                case 904647503:
                    if (!mimeType.equals("application/msword")) {
                        type = "pdf";
                        break;
                    }
                    type = "doc";
                    break;
                case 1993842850:
                    if (!mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        type = "pdf";
                        break;
                    }
                    type = "excel";
                    break;
                default:
                    type = "pdf";
                    break;
            }
        } else {
            // A missing mimeType is treated like an unknown one and also gives pdf.
            type = "pdf";
        }

        // Prefers an explicit label and falls back to the filename, so a block with only a
        // filename still gets readable link text.
        String label = JsonMapKt.selectValue("label", data, true).cast(String.class, true);
        if (label == null) {
            label = JsonMapKt.selectValue("filename", data, true).cast(String.class, true);
        }

        // The type word ends up in the class list, such as media file excel for a spreadsheet.
        // Only a found label or filename goes through the translator; the default text is used as
        // is.
        HtmlElement container = new HtmlElement(
                HtmlElement.Tag.A,
                rh.e0_2.g0(
                        new kotlin.Pair<>("class", "media file " + type),
                        new kotlin.Pair<>("href", downloadUrl)
                ),
                label == null ? "Click to download" :
                        articleContext.getTranslator().localize(label)
        );

        return container.render();
    }
}
