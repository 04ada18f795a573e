/*
 * Reads and writes Channel rows. Writes run either through write, which brackets a block with
 * database calls, or through a dedicated callable. Reads acquire a RoomSQLiteQuery, bind it, and
 * pass a callable with the continuation to Platform.execute. Observers wrap the same reads in
 * InvalidationTracker LiveData, which recomputes whenever the Channel table changes. mapRow is the
 * row reader for the inline reads, so its column names, the 13 columns of the upsert statement and
 * the Channel constructor's argument order must change together. The three system-channel lookups
 * pass function objects to withTransaction, and the static helpers at the end reach ChannelDao's
 * default bodies through DefaultImpls.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Channel;
import app.content.ChannelSpec;
import app.support.Platform;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of ChannelDao. The @Transaction members run their default bodies inside
 * one database transaction.
 */
public final class ArticleDao3 implements ChannelDao {
    /**
     * Holds the CoreDatabase passed in; every statement, cursor and c, p, l and e call in this
     * class goes through it.
     */
    public final l1.v_2 database;
    /** INSERT OR REPLACE, for insert, insertAll and insertChannels. */
    public final ChannelInsertAdapter insertionAdapter;
    /**
     * The same object as insertionAdapter, not a second adapter, so writes made through it behave
     * identically.
     */
    public final ChannelInsertAdapter updateAdapter;
    /** DELETE by id and category. */
    public final ChannelDeletionAdapter channelDeletionAdapter;
    /**
     * deleteAdapter and articleTagDeletionAdapter both alias channelDeletionAdapter, so all three
     * share one delete statement and any change to it affects each.
     */
    public final ChannelDeletionAdapter deleteAdapter;
    public final ChannelDeletionAdapter articleTagDeletionAdapter;
    /**
     * Used directly by update and also as the update half of upsertionAdapter.
     */
    public final ChannelUpdateAdapter channelUpdateAdapter;
    /** Insert that fails on an existing key, then update: Room's upsert. */
    public final EntityUpsertionAdapter<Channel> upsertionAdapter;

    /**
     * Each alias is assigned after the adapter it points to, so none of the alias fields is ever
     * null.
     */
    public ArticleDao3(CoreDatabase database) {
        this.database = database;
        this.insertionAdapter = new ChannelInsertAdapter(database);
        this.updateAdapter = this.insertionAdapter;
        this.channelDeletionAdapter = new ChannelDeletionAdapter(database);
        this.deleteAdapter = this.channelDeletionAdapter;
        this.articleTagDeletionAdapter = this.channelDeletionAdapter;
        this.channelUpdateAdapter = new ChannelUpdateAdapter(database);
        final ChannelInsertAdapter binder = this.insertionAdapter;
        // This inline adapter's statement has no OR REPLACE, so an existing key raises a conflict
        // instead of silently replacing the row, and that conflict is what hands the row to
        // channelUpdateAdapter.
        this.upsertionAdapter = new EntityUpsertionAdapter<Channel>(new EntityInsertionAdapter<Channel>(database) {
            @Override
            protected String createQuery() {
                // Thirteen columns and thirteen placeholders. Binding is delegated to binder.d, so
                // this column order must match the order that method binds.
                return "INSERT INTO `Channel` (`id`,`category`,`type`,`info`,`title`,`root`,`sort`,`user_sort`,`checksum`,`eventStart`,`eventEnd`,`language`,`following`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Channel entity) {
                // Reuses insertionAdapter's binding, so the plain INSERT and the INSERT OR REPLACE
                // bind a Channel identically.
                binder.d(statement, entity);
            }
        }, this.channelUpdateAdapter);
    }

    /** One Channel from the current row; every column of Channel must be in the projection. */
    public static Channel mapRow(ArticleDao3 dao, Cursor cursor) {
        // Each column index is looked up by name on every call, so the projection's column order
        // doesn't matter, only that each name is present.
        int id = o1.b_2.b(cursor, "id");
        int category = o1.b_2.b(cursor, "category");
        int type = o1.b_2.b(cursor, "type");
        int info = o1.b_2.b(cursor, "info");
        int title = o1.b_2.b(cursor, "title");
        int root = o1.b_2.b(cursor, "root");
        int sort = o1.b_2.b(cursor, "sort");
        int userSort = o1.b_2.b(cursor, "user_sort");
        int checksum = o1.b_2.b(cursor, "checksum");
        int eventStart = o1.b_2.b(cursor, "eventStart");
        int eventEnd = o1.b_2.b(cursor, "eventEnd");
        int language = o1.b_2.b(cursor, "language");
        int following = o1.b_2.b(cursor, "following");
        // Nullable text columns map NULL to null. root and following are stored as integers and
        // read as true for any non-zero value: 1 or 2 gives true, and 0 gives false. id, sort and
        // user_sort are read without a null check.
        return new Channel(cursor.getLong(id), cursor.isNull(category) ? null : cursor.getString(category),
                cursor.isNull(type) ? null : cursor.getString(type), cursor.isNull(info) ? null : cursor.getString(info),
                cursor.isNull(title) ? null : cursor.getString(title), cursor.getInt(root) != 0, cursor.getInt(sort),
                cursor.getInt(userSort), cursor.isNull(checksum) ? null : cursor.getString(checksum),
                cursor.isNull(eventStart) ? null : cursor.getString(eventStart),
                cursor.isNull(eventEnd) ? null : cursor.getString(eventEnd),
                cursor.isNull(language) ? null : cursor.getString(language), cursor.getInt(following) != 0);
    }

    /**
     * Forwards to mapRow with the same arguments.
     */
    public static Channel readEntity(ArticleDao3 dao, Cursor cursor) {
        return mapRow(dao, cursor);
    }

    /**
     * Calls database.c() before block and database.p() only after block returns normally, and
     * always calls database.l() in finally. If block throws, p is skipped and the exception
     * propagates after l; otherwise the result is Unit.
     */
    private Object write(final Runnable block, Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    block.run();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    /**
     * Compiles sql through database.e and runs it with executeUpdateDelete inside write; the count
     * of affected rows is discarded.
     */
    private Object execSql(final String sql, Continuation continuation) {
        return write(() -> database.e(sql).executeUpdateDelete(), continuation);
    }

    /**
     * Uses the same c, p and l bracketing as write, but returns the id from insertAndReturnId, so
     * the continuation receives a Long instead of Unit.
     */
    @Override
    public Object insert(final Channel card, Continuation continuation) {
        return Platform.execute(database, new Callable<Long>() {
            @Override
            public Long call() {
                database.c();
                try {
                    long id = insertionAdapter.insertAndReturnId(card);
                    database.p();
                    return id;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List cards, Continuation continuation) {
        return Platform.execute(database, new ListInsertCallable3(this, cards), continuation);
    }

    @Override
    public Object insertChannels(ArrayList cards, Continuation continuation) {
        return Platform.execute(database, new TransactionalInsertCallable(this, cards), continuation);
    }

    /**
     * The int count returned by handle is dropped, so callers get Unit whether or not any row
     * matched.
     */
    @Override
    public Object update(final Channel card, Continuation continuation) {
        return write(() -> channelUpdateAdapter.handle(card), continuation);
    }

    /**
     * The insert attempt and any fallback update both run inside the same write bracket.
     */
    @Override
    public Object upsert(final Channel card, Continuation continuation) {
        return write(() -> upsertionAdapter.upsert(card), continuation);
    }

    @Override
    public Object delete(Channel card, Continuation continuation) {
        return Platform.execute(database, new DeleteTagCallable(this, card), continuation);
    }

    /**
     * deleteAll and clear run the identical statement, which removes every Channel row.
     */
    @Override
    public Object deleteAll(Continuation continuation) {
        return execSql("DELETE FROM Channel", continuation);
    }

    @Override
    public Object clear(Continuation continuation) {
        return execSql("DELETE FROM Channel", continuation);
    }

    /**
     * A missing id deletes nothing and still completes with Unit.
     */
    @Override
    public Object deleteById(final long id, Continuation continuation) {
        return write(() -> {
            SupportSQLiteStatement statement = database.e("DELETE FROM Channel WHERE id = ?");
            statement.bindLong(1, id);
            statement.executeUpdateDelete();
        }, continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        // The query is acquired and bound before execution and released in the callable's finally
        // block, so the callable must run exactly once. If no row has the id, moveToFirst fails
        // and the result is null; for example, getById(5) with no id 5 gives null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE id = ?", 1);
        query.bindLong(1, id);
        return Platform.execute(database, new Callable<Channel>() {
            @Override
            public Channel call() {
                Cursor cursor = o1.c_2.b(database, query, false);
                try {
                    return cursor.moveToFirst() ? mapRow(ArticleDao3.this, cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByIds(List ids, Continuation continuation) {
        StringBuilder sql = new StringBuilder("SELECT * FROM Channel WHERE id IN (");
        androidx.fragment.app.w0_2.f(ids.size(), sql);
        sql.append(")");
        // The argument count given to acquire equals ids.size(), matching the number of arguments
        // bound below, which start at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        for (Object id : ids) {
            // A null element binds NULL, which an IN list never matches, and an element that is
            // not a Long throws ClassCastException at the cast.
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, (Long) id);
            }
            index++;
        }
        return Platform.execute(database, new ChannelListQuery(this, query), continuation);
    }

    @Override
    public Object getAllChannels(Continuation continuation) {
        return Platform.execute(database, new ChannelListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM Channel", 0)), continuation);
    }

    /**
     * Runs the same SQL as getAllChannels but reads the rows with ChannelListQuery2 instead of
     * ChannelListQuery.
     */
    @Override
    public Object getAll(Continuation continuation) {
        return Platform.execute(database, new ChannelListQuery2(this, RoomSQLiteQuery.acquire("SELECT * FROM Channel", 0)), continuation);
    }

    @Override
    public LiveData query(String query, long limit) {
        // Matches titles that contain query anywhere; for example, "news" matches "Daily news",
        // and SQLite's LIKE ignores ASCII case. Rows are ordered by type descending and capped at
        // limit.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE title LIKE '%' || ? || '%' ORDER BY type DESC LIMIT ?", 2);
        // A null query makes the concatenated pattern NULL, so no row matches.
        if (query == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
        statement.bindLong(2, limit);
        // Passing true makes each recomputation run in a transaction; observeByQuery and
        // observeByName pass false.
        return database.getInvalidationTracker().createLiveData(new String[]{"Channel"}, true, new ChannelListQuery3(this, statement));
    }

    @Override
    public Object findByQuery(SupportSQLiteQuery query, Continuation continuation) {
        return Platform.execute(database, new EntityListQuery(this, query), continuation);
    }

    @Override
    public LiveData observeByQuery(final SupportSQLiteQuery query) {
        // Each invalidation runs a fresh EntityListQuery over the same query object, so one
        // SupportSQLiteQuery serves every recomputation.
        return database.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() {
                return (List<Channel>) new EntityListQuery(ArticleDao3.this, query).call();
            }
        });
    }

    /**
     * Matches on category. A null name binds NULL, and category = NULL is never true, so it finds
     * nothing rather than the channels without a category.
     */
    @Override
    public Object getByName(String name, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE category = ?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        return Platform.execute(database, new ChannelListQuery3(this, query), continuation);
    }

    @Override
    public Object getByIdAndName(long id, String name, Continuation continuation) {
        // Returns the children of the parent given by id and name, joined through ChannelChannel.
        // They are ordered by the child's user_sort, then by child_sort under this parent, then by
        // sort.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT Channel.* FROM Channel INNER JOIN ChannelChannel ON Channel.id = ChannelChannel.childId AND Channel.category = ChannelChannel.childChannelCategory WHERE ChannelChannel.parentId = ? AND ChannelChannel.parentChannelCategory = ? ORDER BY Channel.user_sort, ChannelChannel.child_sort, Channel.sort", 2);
        query.bindLong(1, id);
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        return Platform.execute(database, new ChannelListQuery3(this, query), continuation);
    }

    @Override
    public LiveData observeByName(String name, long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Channel WHERE id = ? AND category = ?", 2);
        query.bindLong(1, id);
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        // The query stays bound for the life of the LiveData because each invalidation runs this
        // callable against it again; each run closes only its own cursor.
        return database.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<Channel>() {
            @Override
            public Channel call() {
                Cursor cursor = o1.c_2.b(database, query, false);
                try {
                    return cursor.moveToFirst() ? mapRow(ArticleDao3.this, cursor) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object getOrCreateSystemChannel(ChannelSpec spec, Continuation continuation) {
        // Runs the passed function inside withTransaction, so all of its work commits or rolls
        // back together.
        return RoomDatabaseKt.withTransaction(database, new DelegatingFunction2(0, this, spec), continuation);
    }

    @Override
    public Object getBookmarksChannel(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new DelegatingFunction(2, this), continuation);
    }

    @Override
    public Object getSearchChannel(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new SwitchFunction(0, this), continuation);
    }

    /**
     * Calls ChannelDao's default body through DefaultImpls, not this class's override, so it does
     * not recurse into getOrCreateSystemChannel.
     */
    public static Object saveChannelSpec(ArticleDao3 dao, ChannelSpec spec, Continuation continuation) {
        return ChannelDao.DefaultImpls.getOrCreateSystemChannel(dao, spec, continuation);
    }

    /**
     * Like saveChannelSpec, this reaches ChannelDao's default getBookmarksChannel, not this
     * class's override.
     */
    public static Object transactionBlock(ArticleDao3 dao, Continuation continuation) {
        return ChannelDao.DefaultImpls.getBookmarksChannel(dao, continuation);
    }

    /**
     * Reaches ChannelDao's default getSearchChannel the same way.
     */
    public static Object load$lambda$1(ArticleDao3 dao, Continuation continuation) {
        return ChannelDao.DefaultImpls.getSearchChannel(dao, continuation);
    }
}
