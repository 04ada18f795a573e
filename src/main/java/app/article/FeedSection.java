/*
 * Lists the sections a feed can show, each carrying its lowercase, underscore-separated label
 * string.
 */
package app.article;

public enum FeedSection {
    MAIN("main"),
    SEARCH_RESULTS("search_results"),
    CONNECTIONS("connections"),
    CONVERSATION_MEMBERS("conversation_members"),
    CHANNEL_BASED("channel_based"),
    BIRTHDAYS("birthdays");
    
    public final String label;

    private FeedSection(String label) {
        this.label = label;
    }
}
