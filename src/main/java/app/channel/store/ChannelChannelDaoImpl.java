/*
 * Reads and writes the channelchannel table, whose rows link a parent channel and category to a
 * child channel and category with an optional child_sort. Writes go through
 * DeleteChannelChannelsCallable and InsertChannelChannelsCallable, which use the two statement
 * adapters built here. Reads build a RoomSQLiteQuery, bind its arguments and hand a Callable to
 * b8.f_2.f together with a fresh CancellationSignal and the continuation. Every query callable
 * closes its cursor and then releases the statement in a finally block. Reads with a null category
 * bind SQL NULL, and because NULL never compares equal, they match no rows.
 */
package app.channel.store;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import invalidation.b0_2;
import invalidation.v_2;

public final class ChannelChannelDaoImpl implements ChannelChannelDao {
    /**
     * Typed as v_2 but set from the CoreDatabase passed in. The public callables reach it through
     * this field.
     */
    public final v_2 database;
    public final ChannelChannelDeleteAdapter deleteAdapter;
    public final ChannelChannelInsertAdapter insertAdapter;

    public ChannelChannelDaoImpl(CoreDatabase coreDatabase) {
        this.database = coreDatabase;

        // Set up the insert statement.
        this.insertAdapter = new ChannelChannelInsertAdapter(coreDatabase);

        // Set up the delete statement.
        this.deleteAdapter = new ChannelChannelDeleteAdapter(coreDatabase);
    }

    /**
     * Runs DeleteChannelChannelsCallable through b8.f_2.e. That callable wraps
     * deleteAdapter.f(list) in the database's c(), p() and l() calls.
     */
    @Override
    public Object deleteChannelChannels(List list, kotlin.coroutines.Continuation continuation) {
        return b8.f_2.e(this.database, new DeleteChannelChannelsCallable(this, list), continuation);
    }

    @Override
    public Object findPlatformChildIds(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<Long>> continuation) {
        // The child category is fixed to 'platform_channel' in the SQL. The 2 matches the two ?
        // slots bound below: parentId first, then parentChannelCategory.
        final androidx.room.RoomSQLiteQuery statement = b0_2.d(2, "SELECT childId FROM channelchannel WHERE parentId=? AND parentChannelCategory=? AND childChannelCategory='platform_channel'");
        statement.bindLong(1, channelId);
        if (channelCategory == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, channelCategory);
        }

        final CancellationSignal signal = new CancellationSignal();
        // Passes true here, and the callable also wraps its read in c(), p() and l().
        // countChildChannels passes false and reads without that wrapping.
        return b8.f_2.f(this.database, true, signal, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() {
                List<Long> arrayList;
                ChannelChannelDaoImpl.this.database.c();
                try {
                    Cursor query = o1.c_2.b(ChannelChannelDaoImpl.this.database, statement, false);
                    try {
                        // A childId that is NULL in the row becomes a null element rather than
                        // being skipped, so the list size always equals the row count.
                        arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            arrayList.add(query.isNull(0) ? null : Long.valueOf(query.getLong(0)));
                        }
                        ChannelChannelDaoImpl.this.database.p();
                        return arrayList;
                    } finally {
                        query.close();
                        statement.release();
                    }
                } finally {
                    ChannelChannelDaoImpl.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object countChildChannels(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // COUNT() yields one row even when nothing matches, so a null category gives 0, not null.
        // The null result only covers a missing row or a NULL first column.
        final androidx.room.RoomSQLiteQuery statement = b0_2.d(2, "SELECT COUNT() FROM channelchannel WHERE parentId=? AND parentChannelCategory=?");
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
                Cursor query = o1.c_2.b(ChannelChannelDaoImpl.this.database, statement, false);
                try {
                    return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertChannelChannels(ArrayList list, kotlin.coroutines.Continuation continuation) {
        return b8.f_2.e(this.database, new InsertChannelChannelsCallable(this, list), continuation);
    }

    @Override
    public Object getAllChannelChannels(kotlin.coroutines.Continuation continuation) {
        // The aliases fix the column order parentId, parentChannelCategory, childId,
        // childChannelCategory, child_sort. QueryAllChannelChannelsCallable reads these by index 0
        // to 4, so reordering them here breaks that mapping.
        androidx.room.RoomSQLiteQuery d = b0_2.d(0, "SELECT `channelchannel`.`parentId` AS `parentId`, `channelchannel`.`parentChannelCategory` AS"
                + " `parentChannelCategory`, `channelchannel`.`childId` AS `childId`, "
                + "`channelchannel`.`childChannelCategory` AS `childChannelCategory`,"
                + " `channelchannel`.`child_sort` AS `child_sort` FROM channelchannel");

        CancellationSignal signal = new CancellationSignal();
        return b8.f_2.f(this.database, false, signal, new QueryAllChannelChannelsCallable(this, d), continuation);
    }
}
