/*
 * Reads, counts, inserts and deletes rows of the contentnotification table for the ContactDao2
 * interface. The rows are picked by read_status, type, articleId, channelId or a list of ids.
 * Methods that take a Continuation pass a Callable to Platform.execute or
 * Platform.executeCancellable, and the observe methods instead return a RoomTrackingLiveData from
 * database.e.b, tagged with the contentnotification table name. SQL with an IN list is built at
 * call time and binds one long per list element, while fixed SQL binds at most one id. Mapping
 * rows to results is handed to separate callable classes that get this DAO and the query; three of
 * the SUM counts, the list insert and the delete are written inline.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ContentNotificationEntity;
import app.forms.FormMappings;
import app.support.Platform;
import app.util2.EnumMappers;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentNotificationDaoImpl implements ContactDao2 {
    /**
     * Every method in this class works against this one instance, including the callables it
     * creates.
     */
    public final l1.v_2 database;
    /**
     * Used in this class only by insertConversations, which runs it between database.c() and l().
     */
    public final ContentNotificationInsertAdapter insertAdapter;
    public final ContentNotificationUpdater updateStatement;

    /**
     * Both adapters are built on the same database that the queries use, so reads and writes go
     * through one instance.
     */
    public ContentNotificationDaoImpl(CoreDatabase database) {
        this.database = database;
        this.insertAdapter = new ContentNotificationInsertAdapter(database);
        new AtomicBoolean(false);
        this.updateStatement = new ContentNotificationUpdater(database);
    }

    @Override
    public Object insertMessages(List list, kotlin.coroutines.Continuation continuation) {
        // The SQL is built on each call because the number of ids varies; w0_2.f gets the list
        // size and the builder, and only then is the closing parenthesis appended.
        StringBuilder builder = EnumMappers.toBuilder("SELECT * FROM contentnotification WHERE read_status=0 AND id in (");
        int size = list.size();
        androidx.fragment.app.w0_2.f(size, builder);
        builder.append(")");
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(size + 0, builder.toString());
        // Binds the list elements to positions 1..size in list order: for [7, null, 9], position 1
        // gets 7, position 2 gets NULL and position 3 gets 9. An element that is not a Number
        // throws ClassCastException here, before any query runs.
        int i = 1;
        for (Object id : list) {
            if (id == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, ((Number) id).longValue());
            }
            i++;
        }
        // A new CancellationSignal is made for each call, so cancelling one call does not touch
        // another.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationListCallable(this, acquire), continuation);
    }

    @Override
    public Object countMessagesSince(long j, Continuation<? super Integer> continuation) {
        // Sums count over the unread new_comment_reply_aggregate rows of article j and returns the
        // total as an Integer.
        final androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT SUM(count) FROM contentnotification WHERE type='new_comment_reply_aggregate' AND read_status=0 AND articleId=?");
        final CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        final l1.v_2 roomDatabase = this.database;
        return Platform.executeCancellable(roomDatabase, true, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                roomDatabase.c();
                try {
                    // num stays null when there is no first row or the sum is NULL. In SQL, SUM
                    // over zero matching rows is NULL, so an article with no unread replies gives
                    // null rather than 0; callers must handle that.
                    Integer num = null;
                    Cursor query = o1.c_2.b(roomDatabase, acquire, false);
                    try {
                        if (query.moveToFirst() && !query.isNull(0)) {
                            num = query.getInt(0);
                        }
                        // p() is reached only after the value has been read; if the query or the
                        // read throws, it is skipped and control goes through both finally blocks.
                        roomDatabase.p();
                        return num;
                    } finally {
                        // The cursor is closed before acquire.release() and before l(), so it never
                        // outlives the statement.
                        query.close();
                        acquire.release();
                    }
                } finally {
                    // Runs whether or not the body threw, closing the c() call made at the start
                    // of call().
                    roomDatabase.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object findProfile(long j, Continuation continuation) {
        // Lists the unread new_comment_aggregate rows of article j, newest cdate first; the query
        // is handed to NotificationQuery2.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_comment_aggregate' AND read_status=0 AND articleId=? ORDER BY cdate DESC");
        CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationQuery2(this, acquire), continuation);
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeConversation(long j) {
        // Uses the same SQL as getProfile, but returns live data instead of a single suspend
        // result, so the id is bound here directly.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_comment_reply_aggregate' AND read_status=0 AND articleId=? ORDER BY cdate DESC");
        acquire.bindLong(1, j);
        return this.database.e.b(new String[]{"contentnotification"}, true, new NotificationCallable(this, acquire));
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeMessages(long j) {
        // Uses the same SQL as findProfile, returned as live data through
        // NotificationQueryCallable.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_comment_aggregate' AND read_status=0 AND articleId=? ORDER BY cdate DESC");
        acquire.bindLong(1, j);
        return this.database.e.b(new String[]{"contentnotification"}, true, new NotificationQueryCallable(this, acquire));
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeAll() {
        // Projects only five columns and includes rows of every read_status, newest cdate first.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(0, "SELECT id, type, cdate, channelId, articleId FROM contentnotification ORDER BY cdate DESC");
        return this.database.e.b(new String[]{"contentnotification"}, true, new SourceEntryQueryCallable(this, acquire));
    }

    @Override
    public Object deleteByIds(List<Long> list, Continuation<? super Integer> continuation) {
        // Sums count over the unread new_article rows whose channelId is in list; it deletes
        // nothing. For channels [3, 5] with matching counts 2 and 4 the result is 6, and with no
        // match it is null.
        StringBuilder builder = EnumMappers.toBuilder("SELECT SUM(count) FROM contentnotification WHERE type='new_article' AND read_status=0 AND channelId IN (");
        int size = list.size();
        androidx.fragment.app.w0_2.f(size, builder);
        builder.append(")");
        // The size passed here matches the number of positions the loop below binds.
        final androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(size + 0, builder.toString());
        int i = 1;
        for (Object id : list) {
            if (id == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, ((Number) id).longValue());
            }
            i++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final l1.v_2 roomDatabase = this.database;
        return Platform.executeCancellable(roomDatabase, true, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                roomDatabase.c();
                try {
                    Integer num = null;
                    Cursor query = o1.c_2.b(roomDatabase, acquire, false);
                    try {
                        // The same null rule as countMessagesSince applies: an empty match gives
                        // null, not 0.
                        if (query.moveToFirst() && !query.isNull(0)) {
                            num = query.getInt(0);
                        }
                        roomDatabase.p();
                        return num;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    roomDatabase.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMissingContent(Continuation continuation) {
        // Returns the rows with a non-null articleId, whatever their read_status; every column is
        // named and aliased explicitly rather than selected with *.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(0, "SELECT `contentnotification`.`id` AS `id`, `contentnotification`.`type` AS `type`, `contentnotification`.`cdate` AS `cdate`, `contentnotification`.`channelId` AS `channelId`, `contentnotification`.`articleId` AS `articleId`, `contentnotification`.`read_status` AS `read_status`, `contentnotification`.`data` AS `data`, `contentnotification`.`aggregation` AS `aggregation`, `contentnotification`.`count` AS `count` FROM contentnotification WHERE articleId NOT NULL");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, cancellationSignal, new EntryListQuery(this, acquire), continuation);
    }

    @Override
    public Object getProfile(long j, Continuation continuation) {
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_comment_reply_aggregate' AND read_status=0 AND articleId=? ORDER BY cdate DESC");
        CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationListQuery2(this, acquire), continuation);
    }

    @Override
    public Object getStoredNotifications(Continuation continuation) {
        // Reads only the id column of every row, read or unread.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(0, "SELECT id FROM contentnotification");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, cancellationSignal, new IdListQuery(this, acquire), continuation);
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeByIds(List list) {
        // Live-data form of the insertMessages query, with the same binding of the ids and the
        // same ClassCastException on a non-Number element.
        StringBuilder builder = EnumMappers.toBuilder("SELECT * FROM contentnotification WHERE read_status=0 AND id in (");
        int size = list.size();
        androidx.fragment.app.w0_2.f(size, builder);
        builder.append(")");
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(size + 0, builder.toString());
        int i = 1;
        for (Object id : list) {
            if (id == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, ((Number) id).longValue());
            }
            i++;
        }
        return this.database.e.b(new String[]{"contentnotification"}, true, new NotificationListQuery4(this, acquire));
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeById(long j) {
        // Unread new_article rows for channel j, newest first, as live data.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_article' AND read_status=0 AND channelId=? ORDER BY cdate DESC");
        acquire.bindLong(1, j);
        return this.database.e.b(new String[]{"contentnotification"}, true, new NotificationListQuery(this, acquire));
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeList(ArrayList arrayList) {
        // Live-data form of the deleteByIds sum over the given channel ids.
        StringBuilder builder = EnumMappers.toBuilder("SELECT SUM(count) FROM contentnotification WHERE type='new_article' AND read_status=0 AND channelId IN (");
        int size = arrayList.size();
        androidx.fragment.app.w0_2.f(size, builder);
        builder.append(")");
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(size + 0, builder.toString());
        int i = 1;
        for (Object id : arrayList) {
            if (id == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, ((Number) id).longValue());
            }
            i++;
        }
        return this.database.e.b(new String[]{"contentnotification"}, true, new IntValueQuery(this, acquire));
    }

    @Override
    public androidx.room.RoomTrackingLiveData observeCount() {
        // Total of count across all unread rows of any type, as live data; with no unread rows the
        // SQL sum is NULL.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(0, "SELECT SUM(count) FROM contentnotification WHERE read_status=0");
        return this.database.e.b(new String[]{"contentnotification"}, true, new FirstIntCallable(this, acquire));
    }

    @Override
    public Object deleteById(long j, kotlin.coroutines.Continuation continuation) {
        // Selects the unread new_article rows of channel j (it deletes nothing); with no ORDER BY,
        // the row order is not fixed by SQL.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_article' AND read_status=0 AND channelId=?");
        CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationQuery(this, acquire), continuation);
    }

    @Override
    public Object countById(long j, Continuation<? super Integer> continuation) {
        // Same shape as countMessagesSince, but sums new_comment_aggregate rows for article j.
        final androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT SUM(count) FROM contentnotification WHERE type='new_comment_aggregate' AND read_status=0 AND articleId=?");
        final CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        final l1.v_2 roomDatabase = this.database;
        return Platform.executeCancellable(roomDatabase, true, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                roomDatabase.c();
                try {
                    Integer num = null;
                    Cursor query = o1.c_2.b(roomDatabase, acquire, false);
                    try {
                        if (query.moveToFirst() && !query.isNull(0)) {
                            num = query.getInt(0);
                        }
                        roomDatabase.p();
                        return num;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                } finally {
                    roomDatabase.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadAll(Continuation continuation) {
        // Reads every unread row with the same explicit column list as getMissingContent.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(0, "SELECT `contentnotification`.`id` AS `id`, `contentnotification`.`type` AS `type`, `contentnotification`.`cdate` AS `cdate`, `contentnotification`.`channelId` AS `channelId`, `contentnotification`.`articleId` AS `articleId`, `contentnotification`.`read_status` AS `read_status`, `contentnotification`.`data` AS `data`, `contentnotification`.`aggregation` AS `aggregation`, `contentnotification`.`count` AS `count` FROM contentnotification WHERE read_status=0");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return Platform.executeCancellable(this.database, true, cancellationSignal, new EntityListQuery2(this, acquire), continuation);
    }

    @Override
    public Object updateCollection(long j, Continuation continuation) {
        // Reads the unread rows of article j in any of the three comment types; there is no ORDER
        // BY, so the order is unspecified.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE articleId=? AND read_status=0 AND (type='new_comment_aggregate' OR type='new_comment_reply_aggregate' OR type='new_comment_mention')");
        CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationListQuery3(this, acquire), continuation);
    }

    @Override
    public Object insertCollectionProfile(long j, Continuation continuation) {
        // Unlike the other new_article queries, this one matches on articleId rather than
        // channelId.
        androidx.room.RoomSQLiteQuery acquire = l1.b0_2.d(1, "SELECT * FROM contentnotification WHERE type='new_article' AND read_status=0 AND articleId=?");
        CancellationSignal cancellationSignal = FormMappings.bindLongAndCreateSignal(acquire, 1, j);
        return Platform.executeCancellable(this.database, true, cancellationSignal, new NotificationsQuery(this, acquire), continuation);
    }

    @Override
    public Object insertConversations(final List<? extends ContentNotificationEntity> list, Continuation<? super Unit> continuation) {
        final l1.v_2 roomDatabase = this.database;
        return Platform.execute(roomDatabase, new Callable<Unit>() {
            @Override
            public Unit call() {
                roomDatabase.c();
                try {
                    insertAdapter.insert(list);
                    roomDatabase.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProfiles(ArrayList arrayList, Continuation continuation) {
        // All of the work, including what is written, is left to InsertListTransaction, which gets
        // this DAO and the list.
        return Platform.execute(this.database, new InsertListTransaction(this, arrayList), continuation);
    }

    @Override
    public Object deleteCollectionProfiles(final List<Long> list, Continuation<? super Unit> continuation) {
        final l1.v_2 roomDatabase = this.database;
        return Platform.execute(roomDatabase, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = EnumMappers.toBuilder("DELETE FROM contentnotification WHERE id IN (");
                androidx.fragment.app.w0_2.f(list.size(), builder);
                builder.append(")");
                String obj = builder.toString();
                // The statement is compiled and bound before c(); only executeUpdateDelete and p()
                // run inside the c()/l() pair.
                SupportSQLiteStatement compileStatement = roomDatabase.e(obj);
                int i = 1;
                // Binding follows the same rule as the read queries: list positions map to
                // 1..size, null binds NULL, and any other element must be a Number.
                for (Object id : list) {
                    if (id == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, ((Number) id).longValue());
                    }
                    i++;
                }
                roomDatabase.c();
                try {
                    compileStatement.executeUpdateDelete();
                    roomDatabase.p();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.l();
                }
            }
        }, continuation);
    }
}
