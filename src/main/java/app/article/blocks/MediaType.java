/*
 * Lists the media kinds the app can render and maps the type strings found in page data onto them.
 * Each constant carries a tag string, used where the kind is named inside a url, as MediaItem's
 * MS_STREAM_VIDEO case does. Tags mostly differ from the page-data strings, which
 * MediaTypeLookup.get translates, several strings sharing one constant.
 */
package app.article.blocks;

import android.util.Log;

public enum MediaType {
    IMAGE("image"),
    GALLERY("gallery"),
    VIDEO("video"),
    YOUTUBE_VIDEO("youTubeVideo"),
    FACEBOOK_VIDEO("facebookVideo"),
    VIMEO_VIDEO("vimeoVideo"),
    QUADIA_VIDEO("quadiaVideo"),
    WISTA_VIDEO("wistaVideo"),
    QUMU_VIDEO("qumuVideo"),
    VIXY_VIDEO("vixyVideo"),
    BRIGHT_COVE_VIDEO("brightCoveVideo"),
    OFFICE_365_VIDEO("office365Video"),
    MP4A("mp4a"),
    SOUNDCLOUD("soundcloud"),
    EMBEDDED_TWEET("embeddedTweet"),
    PDF("pdf"),
    FILE_ATTACHMENT("file"),
    WIDGET("o4c-widget"),
    MS_STREAM_VIDEO("msStreamVideo"),
    ADDIN_VIMEO("addin-vimeo"),
    AUDIO("audio"),
    AUDIO_LIST("audioList"),
    FORM("form"),
    HTML("html"),
    LINK("link");

    /**
     * Not what MediaTypeLookup.get accepts: passing a tag such as youTubeVideo there returns null,
     * since only yt-video maps to YOUTUBE_VIDEO.
     */
    public final String tag;

    MediaType(String tag) {
        this.tag = tag;
    }

    public static final class MediaTypeLookup {
        /**
         * Maps a type string of the page data to its media type, or null if it is not supported.
         */
        public static MediaType get(String tag) {
            // Exact, case-sensitive match; a null tag throws NullPointerException from the String
            // switch, so callers check first as MediaParser.parse does. Aliases collapse: video
            // and mp4-video give VIDEO; html, script and iframe give HTML; gallery, galery and
            // slideshow give GALLERY; img and four image MIME types give IMAGE.
            switch (tag) {
                case "facebook-video":
                    return FACEBOOK_VIDEO;
                case "brightcove-video":
                    return BRIGHT_COVE_VIDEO;
                case "vimeo-video":
                    return VIMEO_VIDEO;
                case "addin-vimeo":
                    return ADDIN_VIMEO;
                case "yt-video":
                    return YOUTUBE_VIDEO;
                case "qumu-video":
                    return QUMU_VIDEO;
                case "vixy-video":
                    return VIXY_VIDEO;
                case "quadia-video":
                    return QUADIA_VIDEO;
                case "wistia":
                    return WISTA_VIDEO;
                case "brightcove-protected-video":
                    return BRIGHT_COVE_VIDEO;
                case "script":
                    return HTML;
                case "mp4-video":
                    return VIDEO;
                case "video":
                    return VIDEO;
                case "audio":
                    return AUDIO;
                case "msstream-video":
                    return MS_STREAM_VIDEO;
                case "embedded-tweet":
                    return EMBEDDED_TWEET;
                case "o4c-widget":
                    return WIDGET;
                case "html":
                    return HTML;
                case "img":
                case "image/png":
                case "image/jpeg":
                case "image/jpg":
                case "image/gif":
                    return IMAGE;
                case "iframe":
                    return HTML;
                case "galery":
                case "gallery":
                    return GALLERY;
                case "audio-list":
                    return AUDIO_LIST;
                case "o4c-form":
                    return FORM;
                case "slideshow":
                    return GALLERY;
                case "mp4a":
                    return MP4A;
                case "file":
                    return FILE_ATTACHMENT;
                case "pdf":
                    return PDF;
                case "link":
                    return LINK;
                case "soundcloud":
                    return SOUNDCLOUD;
                case "office365video":
                    return OFFICE_365_VIDEO;
                default:
                    // After this warning null is returned, and MediaParser.parse logs its own
                    // warning and skips the item.
                    Log.w("Media", "⚠️ Found not yet implemented mediaItem type: " + tag);
                    return null;
            }
        }
    }
}
