/*
 * Data access for source rows and their links to channels through the channelsource table. Each
 * read binds its arguments into a RoomSQLiteQuery and passes it, together with a cancellation
 * signal and a Callable, to b8.f_2.f. The Callables written inline map rows to Source objects and
 * release the query themselves; the other reads hand the mapping to named query classes. Writes go
 * through b8.f_2.e with callables that use the insertion adapter, ListInsertCallable or
 * ListInsertCallable2.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.article.Source;
import app.forms.FormMappings;
import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SourceDao implements FeedDao {
    public final l1.v_2 database;
    public final SourceInsertAdapter insertionAdapter;
    public final SourceDeleter updateAdapter;
    public final SourceUpdateAdapter deleteAdapter;

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM source WHERE rawType=?");
        // Selects every source whose rawType is the literal reporter and passes the query to
        // CategoryListQuery for mapping.
        query.bindString(1, "reporter");
        return b8.f_2.f(this.database, true, new CancellationSignal(), new CategoryListQuery(this, query), continuation);
    }

    @Override
    public final Object deleteById(long sourceId, kotlin.coroutines.Continuation continuation) {
        // Selects at most one channelsource row for the given source id. Argument 1 is bound
        // through FormMappings.bindLongAndCreateSignal, whose return value goes where the other
        // methods pass a new CancellationSignal.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM channelsource WHERE sourceId=? LIMIT 1");
        return b8.f_2.f(this.database, true, FormMappings.bindLongAndCreateSignal(query, 1, sourceId), new ChannelSourceQuery(this, query), continuation);
    }

    @Override
    public final Object updateRawType(long channelId, String channelCategory, kotlin.coroutines.Continuation refreshStoreCoroutine) {
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(2, "SELECT * FROM channelsource WHERE channelId=? AND channelCategory=?");
        query.bindLong(1, channelId);
        // A null category is bound as NULL, and because = NULL is never true in SQL, such a call
        // matches no rows; the other category queries below behave the same way.
        if (channelCategory == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelCategory);
        }
        return b8.f_2.f(this.database, true, new CancellationSignal(), new ChannelSourceListQuery(this, query), refreshStoreCoroutine);
    }

    @Override
    public final Object getById(long id, kotlin.coroutines.Continuation latestCommentsRefreshCoroutine) {
        // Looks up a single source by id; CollectionQuery does the mapping.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM source WHERE id=? LIMIT 1");
        return b8.f_2.f(this.database, true, FormMappings.bindLongAndCreateSignal(query, 1, id), new CollectionQuery(this, query), latestCommentsRefreshCoroutine);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<Source>> continuation) {
        // The explicit column list fixes the order, so the mapping below reads by position: 0 id,
        // 1 title, 2 kind, 3 rawType.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `source`.`id` AS `id`, `source`.`title` AS `title`, `source`.`kind` AS `kind`, `source`.`rawType` AS `rawType` FROM source");
        return b8.f_2.f(this.database, true, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                // c() runs before the read, p() only after the last row, and l() in finally, so
                // p() is skipped whenever the read throws.
                SourceDao.this.database.c();
                try {
                    Cursor cursor = o1.c_2.b(SourceDao.this.database, query, false);
                    try {
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Source(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3)));
                        }
                        SourceDao.this.database.p();
                        cursor.close();
                        // The query is released on both paths because this Callable is built per
                        // call and the query is never reused.
                        query.release();
                        return arrayList;
                    } catch (Throwable th) {
                        cursor.close();
                        query.release();
                        throw th;
                    }
                } finally {
                    SourceDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findByIdAndKind(long channelId, String channelCategory, kotlin.coroutines.Continuation filterableChannelsFetcher) {
        // Counts the sources linked to one channel id and category; NullableIntQuery maps the
        // single result row.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(2, "SELECT COUNT() FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=?");
        query.bindLong(1, channelId);
        if (channelCategory == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelCategory);
        }
        return b8.f_2.f(this.database, true, new CancellationSignal(), new NullableIntQuery(this, query), filterableChannelsFetcher);
    }

    @Override
    public final Object findByTypeAndKind(long channelId, String channelCategory, String rawType, kotlin.coroutines.Continuation<? super List<Source>> continuation) {
        // Same join as findByKind with an extra rawType filter, ordered by the sort column of
        // channelsource.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(3, "SELECT * FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=? AND source.rawType=? ORDER BY channelsource.sort");
        query.bindLong(1, channelId);
        if (channelCategory == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelCategory);
        }
        query.bindString(3, rawType);
        return b8.f_2.f(this.database, true, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                SourceDao.this.database.c();
                try {
                    Cursor cursor = o1.c_2.b(SourceDao.this.database, query, false);
                    try {
                        // Columns are looked up by name because SELECT * over the join leaves
                        // their positions to the table definitions.
                        int idColumn = o1.b_2.b(cursor, "id");
                        int titleColumn = o1.b_2.b(cursor, "title");
                        int kindColumn = o1.b_2.b(cursor, "kind");
                        int rawTypeColumn = o1.b_2.b(cursor, "rawType");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            arrayList.add(new Source(cursor.getLong(idColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(kindColumn) ? null : cursor.getString(kindColumn), cursor.isNull(rawTypeColumn) ? null : cursor.getString(rawTypeColumn)));
                        }
                        SourceDao.this.database.p();
                        cursor.close();
                        query.release();
                        return arrayList;
                    } catch (Throwable th) {
                        cursor.close();
                        query.release();
                        throw th;
                    }
                } finally {
                    SourceDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findByKind(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<Source>> continuation) {
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(2, "SELECT * FROM source INNER JOIN channelsource ON source.id=channelsource.sourceId WHERE channelsource.channelId=? AND channelsource.channelCategory=? ORDER BY channelsource.sort");
        query.bindLong(1, channelId);
        if (channelCategory == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelCategory);
        }
        // Unlike the other reads, this one passes false, and its Callable makes no c(), p() or l()
        // calls; it only closes the cursor and releases the query in finally, on success or
        // failure.
        return b8.f_2.f(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = o1.c_2.b(SourceDao.this.database, query, false);
                try {
                    int idColumn = o1.b_2.b(cursor, "id");
                    int titleColumn = o1.b_2.b(cursor, "title");
                    int kindColumn = o1.b_2.b(cursor, "kind");
                    int rawTypeColumn = o1.b_2.b(cursor, "rawType");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Source(cursor.getLong(idColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(kindColumn) ? null : cursor.getString(kindColumn), cursor.isNull(rawTypeColumn) ? null : cursor.getString(rawTypeColumn)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    public SourceDao(CoreDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new SourceInsertAdapter(roomDatabase);
        this.updateAdapter = new SourceDeleter(roomDatabase);
        this.deleteAdapter = new SourceUpdateAdapter(roomDatabase);
    }

    @Override
    public final Object insertCollections(final List<Source> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return b8.f_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                SourceDao.this.database.c();
                try {
                    // The whole list is written between c() and p(), so p() is skipped if the
                    // adapter throws partway through; l() runs regardless.
                    SourceDao.this.insertionAdapter.f(list);
                    SourceDao.this.database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SourceDao.this.database.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateCollections(List list, kotlin.coroutines.Continuation refreshStoreCoroutine) {
        // Update and replace are handed to ListInsertCallable and ListInsertCallable2 with this
        // DAO and the caller's list; replace requires an ArrayList rather than any List.
        return b8.f_2.e(this.database, new ListInsertCallable(this, list), refreshStoreCoroutine);
    }

    @Override
    public final Object replaceCollections(ArrayList list, kotlin.coroutines.Continuation continuation) {
        return b8.f_2.e(this.database, new ListInsertCallable2(this, list), continuation);
    }
}
