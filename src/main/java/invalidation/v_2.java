// Stands for androidx.room.RoomDatabase (another name of invalidation.RoomDatabase) and its Builder.
package invalidation;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class v_2 extends l1.v_2 {

    /** RoomDatabase.Builder; the fields g, i, j are the open helper factory, requireMigration and allowDestructiveMigrationOnDowngrade. */
    public static class a_2<T extends androidx.room.RoomDatabase> extends androidx.room.RoomDatabase.Builder<T> {
        public SupportSQLiteOpenHelper.Factory g;
        public boolean i = true;
        public boolean j;

        public a_2(Context context, Class<T> klass, String name) {
            super(context, klass, name);
        }

        public final T b() {
            if (g != null) {
                openHelperFactory(g);
            }
            if (!i) {
                fallbackToDestructiveMigration();
            } else if (j) {
                fallbackToDestructiveMigrationOnDowngrade();
            }
            return build();
        }
    }
}
