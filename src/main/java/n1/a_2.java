// Stands for androidx.room.paging.LimitOffsetDataSource (convertRows by letter).
package n1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Room paging source that reads pages with LIMIT/OFFSET queries and leaves row conversion to
 * subclasses through k.
 */
public abstract class a_2<T> extends LimitOffsetDataSource<T> {
    protected a_2(RoomDatabase db, SupportSQLiteQuery query, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(db, query, inTransaction, registerObserverImmediately, tables);
    }

    public abstract List<T> k(Cursor cursor);

    @Override
    protected final List<T> convertRows(Cursor cursor) {
        // convertRows is final, so every page LimitOffsetDataSource loads is turned into items by
        // k alone.
        return k(cursor);
    }
}
