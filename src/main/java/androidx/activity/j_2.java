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
}
