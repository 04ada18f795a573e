// Stands for androidx.room.RoomSQLiteQuery's static acquire, called here as d/acquire(argCount, sql); the values are the real RoomSQLiteQuery.
package invalidation;

public final class RoomSQLiteQuery {
    private RoomSQLiteQuery() {
    }

    public static androidx.room.RoomSQLiteQuery d(int argCount, String sql) {
        return androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static androidx.room.RoomSQLiteQuery acquire(int argCount, String sql) {
        return androidx.room.RoomSQLiteQuery.acquire(sql, argCount);
    }
}
