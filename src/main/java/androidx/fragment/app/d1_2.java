// R8 helpers of the app's unboxed enums: the analytics page type (codes 1 to 18) and the corner of a
// cell's corner image (codes 1 to 4). The names were worked out from what each caller passes; codes
// that no caller passes keep a neutral name.
package androidx.fragment.app;

public final class d1_2 {
    private d1_2() {}

    private static final String[] PAGE_TYPE_NAMES = {
            "INDEX", "CHANNEL", "ARTICLE_LIST", "ARTICLE", "SETTINGS", "CONVERSATIONS", "PAGE_7", "SEARCH",
            "PLUGIN", "URL", "PEOPLE_FINDER", "MAGAZINE_CONTACT", "NOTIFICATION_CENTER", "PAGE_14", "QUIZ",
            "POLL", "SURVEY", "LATEST_REACTIONS"
    };

    private static final String[] PAGE_TYPE_VALUES = {
            "index", "channel", "articleList", "article", "settings", "conversations", "page7", "search",
            "plugin", "url", "peopleFinder", "magazineContact", "notificationCenter", "page14", "quiz",
            "poll", "survey", "latestReactions"
    };

    private static final String[] CORNER_VALUES = {"topLeft", "topRight", "bottomLeft", "bottomRight"};

    /** toString() of the unboxed page type (codes 1 to 18); anything else gives "null". */
    public static String k(int type) {
        return type >= 1 && type <= PAGE_TYPE_NAMES.length ? PAGE_TYPE_NAMES[type - 1] : "null";
    }

    /** The value the tracking events send for the unboxed page type; a code outside 1 to 18 throws. */
    public static String f(int type) {
        if (type < 1 || type > PAGE_TYPE_VALUES.length) throw new NullPointerException();
        return PAGE_TYPE_VALUES[type - 1];
    }

    /** The style value ("corner") of the unboxed corner (codes 1 to 4); a code outside them throws. */
    public static String d(int corner) {
        if (corner < 1 || corner > CORNER_VALUES.length) throw new NullPointerException();
        return CORNER_VALUES[corner - 1];
    }
}
