package app.hash;

/**
 * One step of a data class's hashCode: the hash so far plus the text's hash, times the multiplier.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** The end of a data class's toString: its last (boolean) field and the closing character. */
    public static String appendFlagAndBuild(StringBuilder builder, boolean flag, char end) {
        builder.append(flag);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Category name of a system channel type: 1 is the bookmarks channel, 2 the search channel.
     */
    public static String nameOf(int type) {
        switch (type) {
            case 1:
                return "bookmarks_channel";
            case 2:
                return "search_channel";
            default:
                throw null;
        }
    }
}
