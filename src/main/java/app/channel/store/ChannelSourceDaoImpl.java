/*
 * Reads and writes the channelsource table, which ties a channel id and category to a source id
 * with a sort value. Inserts and updates wrap the matching adapter's f(list) in the database's c()
 * and p() calls, with l() in finally so it runs even when the adapter throws. Removals go through
 * SaveProfilesTask and SaveCollectionTask. All writes are handed to b8.f_2.e, while the one query
 * goes to b8.f_2.f with a fresh CancellationSignal.
 */
package app.channel.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.channel.ChannelSource;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import invalidation.b0_2;
import invalidation.v_2;

public final class ChannelSourceDaoImpl implements ChannelSourceDao {
    /**
     * Typed as v_2 but holds the CoreDatabase given to the constructor, the same one each adapter
     * was built with.
     */
    public final v_2 database;
    public final ChannelSourceDeleteAdapter deleteAdapter;
    public final ChannelSourceInsertAdapter insertAdapter;
    public final ChannelSourceUpdateAdapter updateAdapter;

    public ChannelSourceDaoImpl(CoreDatabase coreDatabase) {
        this.database = coreDatabase;

        // Set up the insert statement.
        this.insertAdapter = new ChannelSourceInsertAdapter(coreDatabase);

        // Set up the delete statement.
        this.deleteAdapter = new ChannelSourceDeleteAdapter(coreDatabase);

        // Set up the update statement.
        this.updateAdapter = new ChannelSourceUpdateAdapter(coreDatabase);

        new AtomicBoolean(false);
    }

    @Override
    public Object insertChannelSources(final List<ChannelSource> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return b8.f_2.e(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                ChannelSourceDaoImpl.this.database.c();
                try {
                    // p() is reached only if f(list) returns, so a failing entry skips it while
                    // l() still runs.
                    insertAdapter.f(list);
                    ChannelSourceDaoImpl.this.database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ChannelSourceDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    /**
     * Passes the list to SaveProfilesTask together with this DAO, whose public adapters and
     * database field it can reach.
     */
    @Override
    public Object removeChannelSources(List list, kotlin.coroutines.Continuation continuation) {
        return b8.f_2.e(this.database, new SaveProfilesTask(this, list), continuation);
    }

    @Override
    public Object updateChannelSources(final List<ChannelSource> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return b8.f_2.e(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                ChannelSourceDaoImpl.this.database.c();
                try {
                    updateAdapter.f(list);
                    ChannelSourceDaoImpl.this.database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    ChannelSourceDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object getChannelSources(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<ChannelSource>> continuation) {
        // SELECT * lets the callable find columns by name, so the table's column order does not
        // matter here. A null category binds NULL and matches no row.
        final androidx.room.RoomSQLiteQuery statement = b0_2.d(2, "SELECT * FROM channelsource WHERE channelId=? AND channelCategory=?");
        statement.bindLong(1, channelId);
        if (channelCategory == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, channelCategory);
        }

        final CancellationSignal signal = new CancellationSignal();
        return b8.f_2.f(this.database, false, signal, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                Cursor query = o1.c_2.b(ChannelSourceDaoImpl.this.database, statement, false);
                try {
                    int channelIdIndex = o1.b_2.b(query, "channelId");
                    int sourceIdIndex = o1.b_2.b(query, "sourceId");
                    int sortIndex = o1.b_2.b(query, "sort");
                    int channelCategoryIndex = o1.b_2.b(query, "channelCategory");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long rowChannelId = query.getLong(channelIdIndex);
                        long sourceId = query.getLong(sourceIdIndex);
                        int sort = query.getInt(sortIndex);
                        // The ChannelSource constructor takes the category first, then channelId,
                        // sourceId and sort, which differs from the table's column order.
                        arrayList.add(new ChannelSource(query.isNull(channelCategoryIndex) ? null : query.getString(channelCategoryIndex), rowChannelId, sourceId, sort));
                    }
                    // No matching rows gives an empty list, not null.
                    return arrayList;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteChannelSource(final ChannelSource channelSource, kotlin.coroutines.Continuation continuation) {
        // Hands the single entity and this DAO to SaveCollectionTask.
        return b8.f_2.e(this.database, new SaveCollectionTask(this, channelSource), continuation);
    }
}
