// Stands for androidx.room.RoomDatabase (its letter-named members and the abstract members the generated _Impl overrides by letter); l1.v_2 and invalidation.v_2 are further names of it.
package invalidation;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    /** The invalidation tracker made by f(); RoomDatabase's constructor asks for it. */
    public n_2 e;

    /**
     * createOpenHelper forwards the configuration here to build the SQLite open helper.
     */
    public abstract SupportSQLiteOpenHelper g(DatabaseConfiguration config);

    public abstract n_2 f();

    public abstract void d();

    public abstract Map<Class<?>, List<Class<?>>> j();

    @SuppressWarnings("rawtypes")
    public abstract Set i();

    @SuppressWarnings("rawtypes")
    public abstract List h();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room calls this once while initializing the database with its configuration.
        return g(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker is kept in e as well as returned, so letter-named callers can reach it
        // later.
        return e = f();
    }

    @Override
    public void clearAllTables() {
        // d() does the actual clearing, so subclasses decide which tables it touches.
        d();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return i();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // The autoMigrationSpecs map is not passed on, since h() takes no arguments.
        return h();
    }

    public final void a() {
        // Throws when called on the main thread unless main-thread queries were allowed.
        assertNotMainThread();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        // c, p and l form one transaction: c begins, p marks success, l ends; ending without p
        // rolls the work back.
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void l() {
        endTransaction();
    }

    public final SupportSQLiteStatement e(String sql) {
        // Compiles against the open writable database after Room's thread checks.
        return compileStatement(sql);
    }

    public final void m(SupportSQLiteDatabase db) {
        // Gives the opened database to the invalidation tracker so it can set up its tracking.
        internalInitInvalidationTracker(db);
    }
}
