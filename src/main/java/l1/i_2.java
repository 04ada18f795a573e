// Stands for androidx.room.EntityDeletionOrUpdateAdapter (members by letter).
package l1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete or update adapter for any entity: b supplies the SQL and d binds one entity's values to
 * the statement; e and f return the number of rows changed.
 */
public abstract class i_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public i_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(SupportSQLiteStatement statement, Object entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        d(statement, entity);
    }

    public final int e(Object entity) {
        return handle(entity);
    }

    /**
     * f runs handleMultiple, which binds and executes the statement once per entity and returns
     * the summed row count.
     */
    public final int f(Iterable<?> entities) {
        return handleMultiple(entities);
    }
}
