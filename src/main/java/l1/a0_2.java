// Stands for the SupportSQLiteProgram that androidx.room.RoomSQLiteQuery.copyFrom binds through: each bind goes to the given RoomSQLiteQuery.
package l1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * SupportSQLiteProgram that sends every bind, clearBindings and close call to the held
 * RoomSQLiteQuery with the same index and value, so whatever binds arguments to this program fills
 * that query's bindings.
 */
public final class a0_2 implements SupportSQLiteProgram {
    private final RoomSQLiteQuery query;

    public a0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public void bindNull(int index) {
        query.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        query.clearBindings();
    }

    /**
     * close goes to the query too, which for a RoomSQLiteQuery releases it back to Room's shared
     * query pool; the query should not be used afterwards.
     */
    @Override
    public void close() {
        query.close();
    }
}
