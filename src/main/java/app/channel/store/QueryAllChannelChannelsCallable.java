/*
 * Runs the all-rows channelchannel query built by ChannelChannelDaoImpl.getAllChannelChannels and
 * maps each row to a ChannelLink. Columns are read by position, so this relies on the aliased
 * column order in that query.
 */
package app.channel.store;

import android.database.Cursor;

import app.channel.ChannelLink;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import invalidation.b0_2;

public final class QueryAllChannelChannelsCallable implements Callable {
    public final ChannelChannelDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public QueryAllChannelChannelsCallable(ChannelChannelDaoImpl channelChannelDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = channelChannelDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        ArrayList arrayList;
        Cursor query = o1.c_2.b(this.dao.database, this.statement, false);
        try {
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Indexes 1, 3 and 4 are nullable and yield null for NULL, while indexes 0 and 2
                // are read directly as longs.
                arrayList.add(new ChannelLink(
                        query.getLong(0),
                        query.isNull(1) ? null : query.getString(1),
                        query.getLong(2),
                        query.isNull(3) ? null : query.getString(3),
                        query.isNull(4) ? null : Integer.valueOf(query.getInt(4))));
            }
            return arrayList;
        } finally {
            query.close();
            // Runs even when mapping a row throws, and only after the cursor is closed.
            this.statement.release();
        }
    }
}
