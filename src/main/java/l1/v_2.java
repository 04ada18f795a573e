// Stands for androidx.room.RoomDatabase (another name of invalidation.RoomDatabase, whose letter members it inherits).
package l1;

public abstract class v_2 extends invalidation.RoomDatabase {
}
