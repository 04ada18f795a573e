// Stands for androidx.room.EntityDeletionOrUpdateAdapter where the subclass gives its SQL as b() (createQuery).
package invalidation;

import androidx.room.RoomDatabase;

public abstract class EntityDeletionOrUpdateAdapter<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }
}
