// Stands for androidx.room.RoomSQLiteQuery's static acquire (d(argCount, sql)); the values are the real RoomSQLiteQuery.
package invalidation;

public final class b0_2 {
    private b0_2() {
    }

    public static androidx.room.RoomSQLiteQuery d(int argCount, String sql) {
        return androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
    }
}
