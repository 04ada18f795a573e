// Stands for androidx.room.EntityInsertionAdapter (members by letter).
package l1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for any entity: b gives the SQL and d binds one entity; e inserts one entity and
 * f each entity of an iterable, both discarding row ids.
 */
public abstract class j_2 extends EntityInsertionAdapter<Object> {
    public j_2(RoomDatabase database) {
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

    public final void e(Object entity) {
        insert(entity);
    }

    /**
     * f uses one acquired statement for the whole iterable, binding and executing it once per
     * entity.
     */
    public final void f(Iterable<?> entities) {
        insert(entities);
    }
}
