/*
 * Lists feed sections, each carrying a fixed string key set when the constant is built.
 */
package app.user.profile;

public enum FeedSection {
    GENERAL("general"),
    SOCIAL_WALL("socialWall"),
    YAMMER_WIDGET("yammerWidget"),
    INSERTS("inserts"),
    CONVERSATIONS("conversations");

    public final String key;

    FeedSection(String key) {
        this.key = key;
    }
}
