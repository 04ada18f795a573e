// Merged R8 outlines; h: SupportSQLiteDatabase.execSQL for each statement (Room schema creation).
package androidx.activity;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class j_2 {
    private j_2() {
    }

    public static void h(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) db.execSQL(sql);
    }
}
