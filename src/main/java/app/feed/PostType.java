/*
 * Names each kind of feed post and pairs it with apiValue, the exact string the API uses for it,
 * such as facebookPost for FACEBOOK_POST.
 */
package app.feed;

public enum PostType {
    NORMAL("normal"),
    TWEET("tweet"),
    INSTAGRAM("instagram"),
    REPORTER("reporter"),
    FACEBOOK_POST("facebookPost"),
    FACEBOOK_AD("facebookAd"),
    LINKED_IN("linkedIn"),
    YAMMER_POST("yammerPost"),
    YOUTUBE("youtube"),
    FLICKR("flickr"),
    AGENDA("agenda");

    public final String apiValue;

    private PostType(String str) {
        this.apiValue = str;
    }
}
