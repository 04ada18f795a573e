package app.notification.article;

/**
 * The different types of notifications, each wrapping its string name.
 */
public enum NotificationType {

    NEW_ARTICLE("new_article"),
    /**
     * The comment and reply API names end in "_aggregate", so they do not match the constant
     * names.
     */
    NEW_COMMENT("new_comment_aggregate"),
    NEW_COMMENT_REPLY("new_comment_reply_aggregate"),
    NEW_COMMENT_MENTION("new_comment_mention"),
    NEW_ARTICLE_MENTION("new_article_mention"),
    EXTERNAL("external");

    /**
     * Constructor to attach the name to the enum
     *
     * @param apiName the name associated with the enum
     */
    private NotificationType(String apiName) { this.apiName = apiName; }

    /** The string name of the notification type */
    public final String apiName;

}
