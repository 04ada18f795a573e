// Stands for androidx.room.RoomSQLiteQuery's static acquire (d(argCount, sql)) and its query pool (A); the values are the real RoomSQLiteQuery.
package l1;

import androidx.room.RoomSQLiteQuery;

import java.util.TreeMap;

public final class b0_2 {
    public static final TreeMap<Integer, RoomSQLiteQuery> A = RoomSQLiteQuery.queryPool;

    private b0_2() {
    }

    public static RoomSQLiteQuery d(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
