// Stands for androidx.room.EntityInsertionAdapter where the subclass gives its SQL as b() (createQuery).
package invalidation;

import androidx.room.RoomDatabase;

public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }
}
