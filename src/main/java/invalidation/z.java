// Stands for androidx.room.RoomOpenHelper with its Delegate (a_2) and ValidationResult (b_2).
package invalidation;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Passes the configuration, the a_2 delegate and both schema hashes straight to RoomOpenHelper,
 * whose callbacks then reach the delegate's a to g methods.
 */
public class z extends RoomOpenHelper {
    public z(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    /**
     * Each final RoomOpenHelper.Delegate callback below forwards to one abstract method, so
     * subclasses implement a to g instead of the library names; version goes unchanged to the
     * Delegate constructor.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c();

        public abstract void d(SupportSQLiteDatabase db);

        public abstract void e(SupportSQLiteDatabase db);

        public abstract void f(SupportSQLiteDatabase db);

        public abstract b_2 g(SupportSQLiteDatabase db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(db);
        }

        /**
         * onCreate calls c with no arguments, so the new database is not handed to c.
         */
        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(db);
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e(db);
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(db);
        }

        /**
         * The b_2 that g returns serves directly as the ValidationResult, since b_2 extends it.
         */
        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(db);
        }
    }

    /**
     * b_2 takes its arguments in the reverse order of ValidationResult, message first and then
     * isValid, and swaps them back in the super call.
     */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}
