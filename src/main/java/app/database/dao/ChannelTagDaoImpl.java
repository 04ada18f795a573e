/*
 * Implements ArticleDataDao over the channeltag table, whose rows carry a tag, a channelId and a
 * channelCategory. Writes go through callables that Platform.execute runs. Reads build a
 * RoomSQLiteQuery and run it through Platform.executeCancellable with a fresh CancellationSignal
 * and the true flag. The insert and delete adapters are created once in the constructor against
 * the same database, and every callable reaches them through this instance.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.support.Platform;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelTagDaoImpl implements ArticleDataDao {
    public final l1.v_2 database;
    public final ChannelTagDeleter deleteAdapter;
    public final ChannelTagInsertAdapter insertAdapter;

    public ChannelTagDaoImpl(CoreDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ChannelTagInsertAdapter(__db);
        this.deleteAdapter = new ChannelTagDeleter(__db);
        new AtomicBoolean(false);
    }

    @Override
    public final Object saveAll(ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        return Platform.execute(this.database, new BatchInsertCallable(this, arrayList), continuation);
    }

    @Override
    public final Object deleteAll(List list, kotlin.coroutines.Continuation continuation) {
        return Platform.execute(this.database, new BulkInsertTask(this, list), continuation);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery statement = l1.b0_2.d(0, "SELECT `channeltag`.`tag` AS `tag`, `channeltag`.`channelId` AS `channelId`, `channeltag`.`channelCategory` AS `channelCategory` FROM channeltag");
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, _cancellationSignal, new RowListLoader(this, statement), continuation);
    }

    @Override
    public final Object getStringsByKey(long j, String str, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        // Two placeholders: channelId is bound at index 1 and channelCategory at index 2. A null
        // category binds NULL, and because = never matches NULL in SQL, that case returns an empty
        // list.
        androidx.room.RoomSQLiteQuery statement = l1.b0_2.d(2, "SELECT tag FROM channeltag WHERE channelId=? AND channelCategory=?");
        statement.bindLong(1, j);
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public final List<String> call() {
                // This callable releases the statement in its own finally, so each getStringsByKey
                // call builds a new statement that is run once.
                ChannelTagDaoImpl.this.database.c();
                try {
                    Cursor _cursor = o1.c_2.b(ChannelTagDaoImpl.this.database, statement, false);
                    try {
                        // The list is presized to the row count, and a null tag is added as a null
                        // entry rather than skipped.
                        ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                        }
                        ChannelTagDaoImpl.this.database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        statement.release();
                    }
                } finally {
                    ChannelTagDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }
}
