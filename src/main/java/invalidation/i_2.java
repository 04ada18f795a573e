// Stands for androidx.room.EntityDeletionOrUpdateAdapter (second name of l1.i_2).
package invalidation;

import androidx.room.RoomDatabase;

public abstract class i_2 extends l1.i_2 {
    public i_2(RoomDatabase database) {
        super(database);
    }
}
