/*
 * Gives ProfileCollection rows to coroutine callers. Each write or read is wrapped in a Callable
 * and handed, with the caller's continuation, to Platform.execute, and each method returns that
 * call's value unchanged. On the JVM that value is either the result or the suspension marker.
 * Every write runs inside the same frame: c(), then the adapter or statement call, then p() on a
 * normal return, with l() in finally. The reads turn cursor rows into ProfileCollection objects.
 * The composite lookups hand a block to Room's withTransaction, except getPrimary and
 * getSecondary, which call the interface's default bodies directly.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import app.article.FeedSection;
import app.article.ProfileCollection;
import app.database.converter.EnumConverters;
import app.support.Platform;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of ProfileCollectionDao. The @Transaction members run their default
 * bodies inside one database transaction.
 */
public final class ProfileCollectionDao2 implements ProfileCollectionDao {
    /**
     * Declared as l1.v_2 but assigned the CoreDatabase from the constructor. Every callable below
     * and all three adapters use this same instance.
     */
    public final l1.v_2 database;
    public final ProfileCollectionInsertAdapter profileInsertionAdapter;
    public final ProfileCollectionUpdateAdapter updateAdapter;
    public final ProfileCollectionDeleteAdapter deleteAdapter;

    /**
     * All three adapters are built on the database held in the field, so they act on the same
     * object that the c(), p() and l() calls here are made on.
     */
    public ProfileCollectionDao2(CoreDatabase database) {
        this.database = database;
        this.profileInsertionAdapter = new ProfileCollectionInsertAdapter(database);
        this.updateAdapter = new ProfileCollectionUpdateAdapter(database);
        this.deleteAdapter = new ProfileCollectionDeleteAdapter(database);
    }

    @Override
    public Object insert(final ProfileCollection collection, Continuation continuation) {
        return Platform.execute(database, new Callable<Long>() {
            @Override
            public Long call() {
                // c() is called before the try, so if it throws, neither p() nor l() runs. Once
                // inside the try, l() in finally runs on every exit, and p() runs only after the
                // insert has returned.
                database.c();
                try {
                    // The long from the insert adapter is boxed as the callable's Long result and
                    // becomes the suspended call's value.
                    long id = profileInsertionAdapter.insertAndReturnId(collection);
                    database.p();
                    return id;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List collections, Continuation continuation) {
        // Unlike insert, the callable here is a named class that receives this DAO and the raw,
        // unchecked list.
        return Platform.execute(database, new ProfileInsertCallable(this, collections), continuation);
    }

    @Override
    public Object update(final ProfileCollection collection, Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    // This uses the same c()/try/p()/finally l() frame as insert. Unit.INSTANCE is
                    // returned because the Kotlin signature has no result.
                    updateAdapter.handle(collection);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final ArrayList collections, Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    // The whole list goes to the update adapter in one call, inside one c()…l()
                    // frame, rather than one frame per element.
                    updateAdapter.handleMultiple(collections);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final ProfileCollection collection, Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    deleteAdapter.e(collection);
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.c();
                try {
                    // The statement from e() runs with no bound arguments, and its affected-row
                    // count is dropped.
                    database.e("DELETE FROM ProfileCollection").executeUpdateDelete();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List ids, Continuation continuation) {
        return Platform.execute(database, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL is built on every call because the number of ids varies. w0_2.f receives
                // the count and the builder before the closing parenthesis is appended, and
                // binding then uses positions 1 to ids.size().
                StringBuilder sql = new StringBuilder("DELETE FROM ProfileCollection WHERE id IN (");
                androidx.fragment.app.w0_2.f(ids.size(), sql);
                sql.append(")");
                androidx.sqlite.db.SupportSQLiteStatement statement = database.e(sql.toString());
                int index = 1;
                for (Object id : ids) {
                    // A null id binds NULL, which an SQL IN list never matches, so that slot
                    // removes no row. Every other element is cast to Long, so each element must be
                    // a Long or null.
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindLong(index, (Long) id);
                    }
                    index++;
                }
                // Building and binding happen before c(), so only the execution sits inside the
                // c()/p()/l() frame.
                database.c();
                try {
                    statement.executeUpdateDelete();
                    database.p();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        // The query is acquired once per getAll call, outside the callable, and released in the
        // callable's finally, so each returned call runs it at most once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProfileCollection", 0);
        return Platform.execute(database, new Callable<List<ProfileCollection>>() {
            @Override
            public List<ProfileCollection> call() {
                Cursor cursor = o1.c_2.b(database, query, false);
                try {
                    // Columns are looked up by name once per cursor. The int each lookup yields is
                    // then used as the position for every row.
                    int id = o1.b_2.b(cursor, "id");
                    int type = o1.b_2.b(cursor, "type");
                    int lastUpdated = o1.b_2.b(cursor, "lastUpdated");
                    int profilesHash = o1.b_2.b(cursor, "profilesHash");
                    List<ProfileCollection> result = new ArrayList<ProfileCollection>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read as a primitive long, while lastUpdated and profilesHash keep
                        // SQL NULL as null. The type text, or null, goes through
                        // EnumConverters.toFeedSection.
                        result.add(new ProfileCollection(cursor.getLong(id),
                                EnumConverters.toFeedSection(cursor.isNull(type) ? null : cursor.getString(type)),
                                cursor.isNull(lastUpdated) ? null : cursor.getLong(lastUpdated),
                                cursor.isNull(profilesHash) ? null : cursor.getString(profilesHash)));
                    }
                    return result;
                } finally {
                    // The cursor is closed before the query is released, on both normal and
                    // exceptional exit.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(long id, Continuation continuation) {
        // Each single-row lookup binds its arguments here and passes the prepared query, with this
        // DAO, to SingleEntityQuery. getByIdAndName, getByIdAndType and findByType use the same
        // class.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProfileCollection WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        return Platform.execute(database, new SingleEntityQuery(this, query), continuation);
    }

    @Override
    public Object getByIdAndName(long id, String name, Continuation continuation) {
        // The name argument is compared with the type column. A null name binds NULL, and since
        // type = NULL is never true in SQL, no row can match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProfileCollection WHERE id = ? AND type = ? LIMIT 1", 2);
        query.bindLong(1, id);
        if (name == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, name);
        }
        return Platform.execute(database, new SingleEntityQuery(this, query), continuation);
    }

    @Override
    public Object getByIdAndType(long channelId, String channelCategory, Continuation continuation) {
        // The join selects a collection that some ChannelProfileCollection row links to the given
        // channel id and category. When there are several such links, LIMIT 1 keeps only one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ProfileCollection.* FROM ProfileCollection INNER JOIN ChannelProfileCollection ON ProfileCollection.id = ChannelProfileCollection.profileCollectionId WHERE ChannelProfileCollection.channelId = ? AND ChannelProfileCollection.channelCategory = ? LIMIT 1", 2);
        query.bindLong(1, channelId);
        if (channelCategory == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, channelCategory);
        }
        return Platform.execute(database, new SingleEntityQuery(this, query), continuation);
    }

    @Override
    public Object findByType(FeedSection type, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProfileCollection WHERE type = ? LIMIT 1", 1);
        // The FeedSection's label field is bound as the text matched against the type column.
        query.bindString(1, type.label);
        return Platform.execute(database, new SingleEntityQuery(this, query), continuation);
    }

    @Override
    public Object getOrCreateCollection(FeedSection type, Continuation continuation) {
        // The block object receives the selector 1, this DAO and the type. withTransaction runs it
        // in one transaction with the caller's continuation.
        return RoomDatabaseKt.withTransaction(database, new DelegatingFunction2(1, this, type), continuation);
    }

    @Override
    public Object getMain(Continuation continuation) {
        // getMain and getSearchResults use the same DelegatingFunction class and differ only in
        // the selector they pass, 0 or 1.
        return RoomDatabaseKt.withTransaction(database, new DelegatingFunction(0, this), continuation);
    }

    @Override
    public Object getSearchResults(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new DelegatingFunction(1, this), continuation);
    }

    @Override
    public Object getConnections(Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new SwitchFunction(1, this), continuation);
    }

    @Override
    public Object getBirthdays(Continuation continuation) {
        // Here the block is a lambda that calls the interface's default getBirthdays with this DAO
        // and the continuation that withTransaction supplies. That body therefore runs inside the
        // transaction.
        return RoomDatabaseKt.withTransaction(database,
                c -> ProfileCollectionDao.DefaultImpls.getBirthdays(this, (Continuation) c), continuation);
    }

    /**
     * These static helpers call the interface's default bodies for the given DAO and open no
     * transaction of their own.
     */
    public static Object saveFeedSection(ProfileCollectionDao2 dao, FeedSection type, Continuation continuation) {
        return ProfileCollectionDao.DefaultImpls.getOrCreateCollection(dao, type, continuation);
    }

    public static Object firstTransactionBlock(ProfileCollectionDao2 dao, Continuation continuation) {
        return ProfileCollectionDao.DefaultImpls.getMain(dao, continuation);
    }

    public static Object secondTransactionBlock(ProfileCollectionDao2 dao, Continuation continuation) {
        return ProfileCollectionDao.DefaultImpls.getSearchResults(dao, continuation);
    }

    public static Object load$lambda$0(ProfileCollectionDao2 dao, Continuation continuation) {
        return ProfileCollectionDao.DefaultImpls.getConnections(dao, continuation);
    }

    @Override
    public Object getPrimary(Continuation continuation) {
        // Unlike the lookups above, getPrimary and getSecondary run their default bodies directly
        // with the caller's continuation, outside withTransaction.
        return ProfileCollectionDao.DefaultImpls.getPrimary(this, continuation);
    }

    @Override
    public Object getSecondary(Continuation continuation) {
        return ProfileCollectionDao.DefaultImpls.getSecondary(this, continuation);
    }
}
