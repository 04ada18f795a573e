/*
 * Turns a JSON list of media maps into typed media items that keep their raw map.
 * MediaParser.parse decodes the list and maps each "type" string through
 * MediaType.MediaTypeLookup. It then builds the subclass for that type, usually after resolveUrl
 * has picked the item's url and added query parameters. Each item stores the whole map in data,
 * and both the base class and subclasses read further keys from it on demand. The base render and
 * cover methods return null unless a subclass overrides them, and resolveMediaUrl is called at
 * render time by VideoItem.buildVideoHtml.
 */
package app.article.blocks;

import android.net.Uri;
import android.util.Log;

import app.json.JsonKt;
import app.json.JsonMapKt;
import app.json.JsonValue;

import context.ArticleContext;

import kotlin.coroutines.Continuation;

import enums.EnumOrdinals;

import app.forms.FormMappings;

import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Base type of the media items attached to an article.
 */
public class MediaItem {
    /**
     * Kept whole so that isFeatured, isLocal and subclasses can read keys the constructor does not
     * copy out.
     */
    public final Map<String, Object> data;
    public final MediaType type;
    public final Integer id;
    public final String mimeType;

    @SuppressWarnings("unchecked")
    public MediaItem(Map<String, ? extends Object> data, MediaType type) {
        // The unchecked cast only changes the static type; the map passed in is the one stored, so
        // later changes to it show through data.
        this.data = (Map<String, Object>) data;
        this.type = type;
        id = JsonMapKt.selectValue("id", data, true).asInteger();
        mimeType = JsonMapKt.selectValue("mimeType", data, true).asType(String.class, true);
    }

    /**
     * Check if media item should be rendered as featured item
     */
    public final boolean isFeatured() {
        JsonValue featured = JsonMapKt.selectValue("featured", data, true);
        Boolean featuredFlag = featured.asType(Boolean.class, false);
        // Tried in order: a Boolean is returned as is; otherwise a number must equal 1, and with
        // no number only the exact string "1" counts. So true, 1 and "1" give true, while 0, 2 or
        // a missing key give false.
        if (featuredFlag == null) {
            // the flag may also be sent as a number or as a string
            Number number = featured.asInteger();
            if (number == null) {
                return Objects.equals(featured.asType(String.class, true), "1");
            }
            return number.intValue() == 1;
        }
        return featuredFlag;
    }

    public final boolean isLocal() {
        // A missing or non-Boolean isLocal counts as false, so an item is treated as remote unless
        // the map says true.
        Boolean local = JsonMapKt.selectValue("isLocal", data, true).asType(Boolean.class, false);
        return local != null ? local.booleanValue() : false;
    }

    /**
     * VideoItem overrides this to return its markup with a featured class added.
     */
    public Object renderFeatured(ArticleContext articleContext) {
        return null;
    }

    /**
     * Build HTML rendering for this media item
     */
    public Object renderHtml(ArticleContext articleContext, Continuation<? super String> continuation) {
        // The Continuation parameter gives this the shape of a Kotlin suspending call, hence the
        // Object return; the shown subclasses ignore it and return the rendered String directly.
        return null;
    }

    public String getCoverUrl() {
        return null;
    }

    // Media of an article not posted yet (it still has a work UUID) are files on this device, which the
    // page reads through the local-content scheme; others load from their url
    public static String resolveMediaUrl(ArticleContext articleContext, String url) {
        if (articleContext.hasWorkUuid()) {
            return "o4c-local-content-uri://?uri=" + Uri.encode(url);
        }
        return url;
    }

    public static final class MediaParser {

        /**
         * Parses a JSON list of media item maps. Items without a known type or
         * without a value their type needs are skipped.
         */
        @SuppressWarnings("unchecked")
        public static List<MediaItem> parse(String mediaJson, long articleId) {
            List<?> parsed;
            // Any decoding failure, malformed JSON included, is logged and treated like a null
            // result, so bad input yields an empty list instead of an exception.
            try {
                parsed = (List<?>) JsonKt.getMoshi()
                        .adapter(Types.newParameterizedType(List.class, JsonMapKt.mapType))
                        .fromJson(mediaJson);
            } catch (Throwable e) {
                Log.w("Intrinsics", "Error caught", e);
                parsed = null;
            }
            // Also reached when the JSON is the literal null; the empty list returned is
            // immutable, so callers must not add to it.
            if (parsed == null) {
                return Collections.emptyList();
            }
            List<MediaItem> items = new ArrayList<>();
            for (Object element : parsed) {
                Map<String, Object> data = (Map<String, Object>) element;
                String typeString = JsonMapKt.selectValue("type", data, true).asType(String.class, true);
                // Stays null whenever the item is rejected; the check after the switch drops it,
                // so one bad item does not affect the others.
                MediaItem item = null;
                // This check also keeps null away from MediaTypeLookup.get, whose String switch
                // would throw on null.
                if (typeString == null) {
                    Log.w("Media", "❌ This mediaItem does not have a type:\n" + data);
                } else {
                    // Example: "yt-video" gives YOUTUBE_VIDEO; an unknown string is warned about
                    // inside get and again below.
                    MediaType mediaType = MediaType.MediaTypeLookup.get(typeString);
                    if (mediaType == null) {
                        Log.w("Media", "❌ Found unsupported mediaItem type: '" + typeString + "'");
                    } else {
                        // Every MediaType constant has a case; cases that need a url break with
                        // item still null when resolveUrl finds none.
                        switch (mediaType) {
                            case IMAGE:
                                item = MediaImage.MediaImageFactory.fromData(data, mediaType, articleId);
                                break;
                            case GALLERY: {
                                // Each entry is built as a plain IMAGE item and rejected entries
                                // are dropped, so three entries with one valid image give a
                                // one-image gallery, and none valid skips the gallery.
                                Iterable<?> galleryData = JsonMapKt.selectValue("gallery", data, true).asListOf(Map.class);
                                ArrayList<MediaImage> images = new ArrayList<>();
                                for (Object imageData : galleryData) {
                                    MediaImage image = MediaImage.MediaImageFactory.fromData((Map<String, Object>) imageData, MediaType.IMAGE, articleId);
                                    if (image != null) {
                                        images.add(image);
                                    }
                                }
                                if (images.isEmpty()) {
                                    break;
                                }
                                item = new MediaGallery(images, data, mediaType);
                                break;
                            }
                            case VIDEO:
                            case MP4A: {
                                // Null article id: video urls get urlParams but no o4c_art; only
                                // PDF, FILE_ATTACHMENT and AUDIO pass the id.
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new VideoItem(url, data, mediaType, articleId);
                                break;
                            }
                            case YOUTUBE_VIDEO:
                            case FACEBOOK_VIDEO:
                            case VIMEO_VIDEO:
                            case QUADIA_VIDEO:
                            case WISTA_VIDEO:
                            case QUMU_VIDEO:
                            case VIXY_VIDEO:
                            case OFFICE_365_VIDEO: {
                                // All these hosted-video types share one iframe embed; only the
                                // MediaType passed along tells them apart.
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new IframeEmbed(url, data, mediaType, articleId);
                                break;
                            }
                            case BRIGHT_COVE_VIDEO: {
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new BrightcoveVideoEmbed(url, data, mediaType, articleId);
                                break;
                            }
                            case SOUNDCLOUD: {
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new SoundCloudItem(url, data, mediaType);
                                break;
                            }
                            case EMBEDDED_TWEET:
                                // Like WIDGET, AUDIO_LIST and HTML, built from the map alone, so
                                // this case never skips the item.
                                item = new TwitterEmbed(data, mediaType);
                                break;
                            case PDF: {
                                String url = resolveUrl(data, articleId);
                                if (url == null) {
                                    break;
                                }
                                item = new PdfItem(url, data, mediaType);
                                break;
                            }
                            case FILE_ATTACHMENT: {
                                String url = resolveUrl(data, articleId);
                                if (url == null) {
                                    break;
                                }
                                item = new FileDownload(url, data, mediaType);
                                break;
                            }
                            case WIDGET:
                                item = new WidgetItem(data, mediaType);
                                break;
                            case MS_STREAM_VIDEO: {
                                // resolveUrl runs first, so any urlParams are already in the url
                                // before it is encoded into the external-media link.
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                // The resolved url goes into the query encoded. type carries the
                                // enum tag "msStreamVideo", not the page-data string
                                // "msstream-video".
                                item = new MsStreamVideoItem("o4c-external-media://?url=" + Uri.encode(url) + "&type=" + mediaType.tag, data, mediaType, articleId);
                                break;
                            }
                            case ADDIN_VIMEO: {
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new VideoEmbed(url, data, mediaType, articleId);
                                break;
                            }
                            case AUDIO: {
                                String url = resolveUrl(data, articleId);
                                if (url == null) {
                                    break;
                                }
                                item = new MediaFileEmbed(url, data, mediaType);
                                break;
                            }
                            case AUDIO_LIST:
                                item = new AudioTrackEmbed(data, mediaType);
                                break;
                            case FORM: {
                                // The cast truncates, so 12.0 and 12.7 both give 12; a missing
                                // formId skips the item.
                                Double formIdValue = JsonMapKt.selectValue("formId", data, true).asDouble();
                                Integer formId = formIdValue == null ? null : (int) formIdValue.doubleValue();
                                if (formId == null) {
                                    break;
                                }
                                String formTypeString = JsonMapKt.selectValue("formType", data, true).asType(String.class, true);
                                // 0 means no match; the first candidate from
                                // EnumOrdinals.values(3) whose FormMappings.formTypeName equals
                                // the formType string exactly replaces it, and a missing or
                                // unmatched string skips the item.
                                int formType = 0;
                                if (formTypeString != null) {
                                    for (int candidate : EnumOrdinals.values(3)) {
                                        if (Objects.equals(FormMappings.formTypeName(candidate), formTypeString)) {
                                            formType = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (formType == 0) {
                                    break;
                                }
                                item = new FormMediaItem(formId, formType, data, mediaType);
                                break;
                            }
                            case HTML:
                                item = new HtmlBlock(data, mediaType);
                                break;
                            case LINK: {
                                String url = resolveUrl(data, null);
                                if (url == null) {
                                    break;
                                }
                                item = new LinkMedia(url, data, mediaType);
                                break;
                            }
                        }
                    }
                }
                if (item != null) {
                    items.add(item);
                }
            }
            return items;
        }

        /**
         * Returns the item's url with its url parameters and the article id appended,
         * unless the item is local.
         */
        public static String resolveUrl(Map data, Long articleId) {
            // url wins over link; with neither, the caller gets null and skips the item.
            String url = JsonMapKt.selectValue("url", data, true).asType(String.class, true);
            if (url == null) {
                url = JsonMapKt.selectValue("link", data, true).asType(String.class, true);
                if (url == null) {
                    return null;
                }
            }
            Map<?, ?> urlParams = JsonMapKt.selectValue("urlParams", data, true).asType(Map.class, true);
            Boolean isLocal = JsonMapKt.selectValue("isLocal", data, true).asType(Boolean.class, false);
            // Null isLocal counts as remote, so parameters are added unless isLocal is exactly
            // true. Example: url media/v.mp4, urlParams {t: "5"} and article id 42 give
            // media/v.mp4?t=5&o4c_art=42.
            if (isLocal != null ? !isLocal.booleanValue() : true) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                if (urlParams != null) {
                    for (Map.Entry<?, ?> entry : urlParams.entrySet()) {
                        String name = (String) entry.getKey();
                        Object value = entry.getValue();
                        // A non-string value such as the number 5 throws IllegalStateException,
                        // which parse does not catch, so one such item ends the whole parse.
                        if (!(value instanceof String)) {
                            throw new IllegalStateException("Value type " + value.getClass().getSimpleName() + " cannot be added to url parameter list");
                        }
                        builder.appendQueryParameter(name, (String) value);
                    }
                }
                if (articleId != null) {
                    builder.appendQueryParameter("o4c_art", articleId.toString());
                }
                url = builder.build().toString();
            }
            return url;
        }
    }
}
