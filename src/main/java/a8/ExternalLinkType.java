// The feed's insert types (the "type" of an insert's data), as R8 unboxed them: a type is its ordinal + 1, 0 is
// none. Insert.InsertFactory matches a type's key and builds the insert by its ordinal.
package a8;

public final class ExternalLinkType {
    private static final String[] KEYS = {
            "ad", "articles", "channels", "channel", "s_poll", "quiz", "survey", "eventHeader", "eventInfo",
            "plugin", "image", "article", "text", "login", "webView"
    };

    private ExternalLinkType() {
    }

    public static int[] _values() {
        return r.g_2.d(KEYS.length);
    }

    public static String getKey(int type) {
        return KEYS[r.g_2.c(type)];
    }
}
