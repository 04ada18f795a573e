package app.profile.detail;

/**
 * The table item types of configured profile fields, kept as int codes 1..6 (see EnumOrdinals):
 * their constant names and the keys the profile configuration names them by ("type"). Code 2 is
 * shown as a text row, code 4 (the picture, a card's header) as nothing, code 6 is read as a number, the others as key/value rows.
 */
public final class TableItemTypes {
    private static final String[] NAMES = {"NAME", "TEXT_AREA", "PICKER", "IMAGE", "SPAN", "NUMBER"};
    private static final String[] KEYS = {"name", "textArea", "picker", "image", "span", "number"};

    private TableItemTypes() {
    }

    public static String name(int code) {
        return NAMES[code - 1];
    }

    public static String key(int code) {
        return KEYS[code - 1];
    }
}
