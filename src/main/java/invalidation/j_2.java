// Stands for androidx.room.EntityInsertionAdapter (second name of l1.j_2).
package invalidation;

import androidx.room.RoomDatabase;

public abstract class j_2 extends l1.j_2 {
    public j_2(RoomDatabase database) {
        super(database);
    }
}
