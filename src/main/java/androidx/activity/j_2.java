// Merged R8 outlines; h: SupportSQLiteDatabase.execSQL for each statement (Room schema creation).
package androidx.activity;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class j_2 {
    private j_2() {
    }

    // The size classes of article images, 1 (smallest) to 5: the width an image of each class stays below,
    // and the class name the article page styles it by
    public static int d(int size) { return new int[]{320, 640, 960, 1280, Integer.MAX_VALUE}[size - 1]; }

    public static String a(int size) { return new String[]{"xsmall", "small", "medium", "large", "xlarge"}[size - 1]; }

    public static void h(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) db.execSQL(sql);
    }

    // c: the name of a section of the remote config, by its code (AppConfig.getSection).
    public static String c(int section) {
        switch (section) {
            case 1: return "pages";
            case 2: return "config";
            case 3: return "layout";
            case 4: return "dimens";
            case 5: return "content";
            case 6: return "i18n";
            case 7: return "settings";
            case 8: return "types";
            case 9: return "wizards";
            default: throw new NullPointerException();
        }
    }

    // e: the code of a section of a flex article cell, by its value 1..4 (byline, title, media, body), as
    // the style's "order" list names them.
    public static String e(int section) { return new String[]{"byline", "title", "media", "body"}[section - 1]; }
}
