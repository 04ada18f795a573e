// R8 helpers: outline of com.google.firebase.encoders.FieldDescriptor.Builder.withProperty (one-entry property
// map), and unboxed-enum helpers of the app (name of an SCT version, values of the nav-bar button type, value of the page-view content type; names of the content types worked out from what the callers pass).
package androidx.fragment.app;

import java.util.HashMap;

public final class c1_2 {
    private c1_2() {}

    /** The property map of a field descriptor: the annotation keyed by its annotation type. */
    public static HashMap<Class<?>, Object> o(Class<?> annotationType, Object property) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, property);
        return properties;
    }

    /** toString() of the unboxed SCT version (1 = V1, 2 = UNKNOWN_VERSION); anything else gives "null". */
    public static String v(int version) {
        if (version == 1) return "V1";
        if (version == 2) return "UNKNOWN_VERSION";
        return "null";
    }

    /** values() of the unboxed nav-bar button type: codes 1 to 21 (ordinals 0 to 20). */
    public static int[] _values() {
        int[] values = new int[21];
        for (int i = 0; i < values.length; i++) values[i] = i + 1;
        return values;
    }

    private static final String[] NAV_BAR_BUTTON_KEYS = {
            "settings", "obvaVex", "search", "bookmarks", "welcome", "notifications", "newPost",
            "messenger", "sourceFilter", "addContact", "group_conversation_settings", "personal_conversation_settings",
            "conversation_bar", "article", "channel", "like", "channelOrder", "channelMenu", "login",
            "plugin", "profileCard"
    };

    private static final String[] NAV_BAR_BUTTON_NAMES = {
            "SETTINGS", "OBVAVEX", "SEARCH", "BOOKMARKS", "WELCOME", "NOTIFICATIONS", "NEW_POST",
            "MESSENGER", "SOURCE_FILTER", "ADD_CONTACT", "CONVERSATION_SETTINGS", "CONVERSATION_MENU",
            "CONVERSATION", "ARTICLE", "CHANNEL", "LIKE", "CHANNEL_ORDER", "CHANNEL_MENU", "LOGIN",
            "PLUGIN", "PROFILE_CARD"
    };

    /** The config key ("type" of a bar button) of the unboxed nav-bar button type (codes 1 to 21). */
    public static String k(int type) {
        return NAV_BAR_BUTTON_KEYS[type - 1];
    }

    /** toString() of the unboxed nav-bar button type (codes 1 to 21); anything else gives "null". */
    public static String u(int type) {
        return type >= 1 && type <= NAV_BAR_BUTTON_NAMES.length ? NAV_BAR_BUTTON_NAMES[type - 1] : "null";
    }

    private static final String[] CONTENT_TYPE_VALUES = {"article", "channel", "content3", "plugin", "url", "form"};

    /** The value of the unboxed page-view content type (codes 1 to 6: 6 is a quiz, poll or survey); anything else gives "null". */
    public static String t(int type) {
        return type >= 1 && type <= CONTENT_TYPE_VALUES.length ? CONTENT_TYPE_VALUES[type - 1] : "null";
    }
}
