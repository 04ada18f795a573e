/*
 * Implements ArticleDao2 over the comment table. Writes go through the adapters and prepared
 * statements built in the constructor, while reads build Room queries from the caller's bound
 * arguments. Bulk writes are wrapped in Callables and passed to Platform.execute with the caller's
 * continuation; each runs its adapter inside a begin, mark-successful, end transaction, so an
 * exception leaves endTransaction to roll back. deleteById, markRead, findLatestSort and
 * countArticles block the caller: each first asserts it is not inside a suspending transaction,
 * then runs directly. Observing methods give the invalidation tracker a query so their LiveData
 * recomputes when the comment table changes, paging methods return factories that carry the bound
 * query, and loadProfiles fills a uid-to-profiles map in place for the single-comment loader.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Comment2;
import app.article.ContactProfile;
import app.content.CommentWithProfiles;
import app.support.Platform;
import app.util2.EnumMappers;

import androidx.collection.ArrayMap;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import kotlin.coroutines.Continuation;
import dates.DateConverter;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import roomutil.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class CommentDaoImpl implements ArticleDao2 {
    public final RoomDatabase database;
    /**
     * Each adapter and statement below is built once in the constructor against the same database
     * and reused on every call. The two statements are acquired and released around each use.
     */
    public final CommentInserter commentInsertAdapter;
    public final CommentInsertionAdapter commentUpsertAdapter;
    public final CommentDeleteAdapter commentEntityAdapter;
    public final CommentUpdateAdapter commentDeleteAdapter;
    public final CommentDeleter likeDeleteStatement;
    public final PendingCommentDeleteQuery updateStatement;

    /**
     * Loads a single comment together with the Profile rows whose uid matches the comment's uid,
     * for fetchArticlePage. It returns null when the query yields no row.
     */
    public final class ExecuteWithCancellation implements Callable {
        public final androidx.room.RoomSQLiteQuery sqliteQuery;
        public final CommentDaoImpl dao;

        public ExecuteWithCancellation(androidx.room.RoomSQLiteQuery roomSQLiteQuery, CommentDaoImpl commentDaoImpl) {
            this.sqliteQuery = roomSQLiteQuery;
            this.dao = commentDaoImpl;
        }

        @Override // java.util.concurrent.Callable
        public final CommentWithProfiles call() {
            // Passing true allows DBUtil to copy the result set. The code below walks the cursor
            // twice: once to gather uids, and once to build the result.
            Cursor cursor = DBUtil.query(this.dao.database, this.sqliteQuery, true);
            try {
                int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                int channelCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCategory");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
                int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
                int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
                int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
                // In the first pass, every distinct non-null uid gets an empty list, which gives
                // loadProfiles a key set to query and a place to append into. A uid seen on
                // several rows is added once, because an existing list is kept.
                ArrayMap<String, ArrayList<ContactProfile>> profilesByUid = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(uidIndex)) {
                        String uid = cursor.getString(uidIndex);
                        if (profilesByUid.getOrDefault(uid, null) == null) {
                            profilesByUid.put(uid, new ArrayList<>());
                        }
                    }
                }
                // Rewinds before the second pass. moveToFirst below then reads only the first row,
                // so any further rows the query returns are ignored.
                cursor.moveToPosition(-1);
                // Profiles are appended to the lists already stored in the map, so the lookup
                // below finds them without any copying.
                this.dao.loadProfiles(profilesByUid);
                if (cursor.moveToFirst()) {
                    Comment2 comment2 = null;
                    // If every column of the row is NULL, comment stays null but a
                    // CommentWithProfiles is still returned. Any single non-null column is enough
                    // to build the Comment2.
                    if (!cursor.isNull(articleIdIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(channelCategoryIndex) || !cursor.isNull(idIndex) || !cursor.isNull(parentIdIndex) || !cursor.isNull(cdateIndex) || !cursor.isNull(textIndex) || !cursor.isNull(uidIndex) || !cursor.isNull(authorIndex) || !cursor.isNull(deletedIndex) || !cursor.isNull(metaIndex) || !cursor.isNull(checksumIndex) || !cursor.isNull(pendingIndex)) {
                        long articleId = cursor.getLong(articleIdIndex);
                        long channelId = cursor.getLong(channelIdIndex);
                        String checksum = null;
                        String channelCategory = cursor.isNull(channelCategoryIndex) ? null : cursor.getString(channelCategoryIndex);
                        long id = cursor.getLong(idIndex);
                        Long parentId;
                        // parent_id stays a boxed Long so that a top-level comment keeps null
                        // instead of 0.
                        if (cursor.isNull(parentIdIndex)) {
                            parentId = null;
                        } else {
                            parentId = Long.valueOf(cursor.getLong(parentIdIndex));
                        }
                        Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                        String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                        String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                        String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                        boolean deleted = cursor.getInt(deletedIndex) != 0;
                        String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                        if (!cursor.isNull(checksumIndex)) {
                            checksum = cursor.getString(checksumIndex);
                        }
                        // pending, like deleted, is true for any nonzero stored integer.
                        comment2 = new Comment2(articleId, channelId, channelCategory, id, parentId, cdate, text, uid, author, deleted, meta, checksum, cursor.getInt(pendingIndex) != 0);
                    }
                    // A null uid, or a uid with no Profile rows, still yields an empty list, so
                    // profiles is never null in the returned holder.
                    ArrayList<ContactProfile> profiles = cursor.isNull(uidIndex) ? null : profilesByUid.getOrDefault(cursor.getString(uidIndex), null);
                    if (profiles == null) {
                        profiles = new ArrayList<>();
                    }
                    CommentWithProfiles commentWithProfiles = new CommentWithProfiles();
                    commentWithProfiles.comment = comment2;
                    commentWithProfiles.profiles = profiles;
                    return commentWithProfiles;
                }
                // When no row matches, the caller receives null instead of an empty holder.
                return null;
            } finally {
                cursor.close();
                this.sqliteQuery.release();
            }
        }
    }

    /**
     * The CoreDatabase is kept as the RoomDatabase field, so every adapter, statement and query in
     * this DAO shares one database and its transaction state.
     */
    public CommentDaoImpl(CoreDatabase coreDatabase) {
        this.database = coreDatabase;
        this.commentInsertAdapter = new CommentInserter(coreDatabase);
        this.commentUpsertAdapter = new CommentInsertionAdapter(coreDatabase);
        this.commentEntityAdapter = new CommentDeleteAdapter(coreDatabase);
        this.commentDeleteAdapter = new CommentUpdateAdapter(coreDatabase);
        this.likeDeleteStatement = new CommentDeleter(coreDatabase);
        this.updateStatement = new PendingCommentDeleteQuery(coreDatabase);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object insertItems(List<Comment2> list, Continuation<? super Unit> continuation) {
        // The transaction body runs through Platform.execute with the caller's continuation.
        // setTransactionSuccessful is reached only if handleMultiple returns, so a failure
        // part-way through makes endTransaction roll back the whole list.
        return Platform.execute(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    CommentDaoImpl.this.commentEntityAdapter.handleMultiple(list);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object upsertItems(List<Comment2> list, Continuation<? super Unit> continuation) {
        // Follows the same transaction pattern as insertItems but hands the list to
        // commentUpsertAdapter. An empty list still opens and commits a transaction.
        return Platform.execute(this.database, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                CommentDaoImpl.this.database.beginTransaction();
                try {
                    CommentDaoImpl.this.commentUpsertAdapter.f(list);
                    CommentDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CommentDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object removeItems(List list, Continuation postCommentContinuation) {
        // Removal and update delegate their whole body to their own callables, which receive this
        // DAO and the list.
        return Platform.execute(this.database, new DeleteTagsCallable(this, list), postCommentContinuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object updateItems(List list, Continuation updateItemsContinuation) {
        return Platform.execute(this.database, new UpdateItemsCallable(this, list), updateItemsContinuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final void deleteById(long commentId, long articleId, long channelId) {
        // The assertion runs before a statement is acquired, so misuse fails without holding the
        // shared statement.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.likeDeleteStatement.acquire();
        // Placeholders are filled in order: article id, channel id, then the comment id twice, at
        // positions 3 and 4.
        statement.bindLong(1, articleId);
        statement.bindLong(2, channelId);
        statement.bindLong(3, commentId);
        statement.bindLong(4, commentId);
        // The statement runs in its own transaction. It is released in the finally block whether
        // the execution succeeds or throws, so the shared statement can be acquired again.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.likeDeleteStatement.release(statement);
        }
    }

    @Override // app.database.dao.ArticleDao2
    public final void markRead(long articleId, long channelId, String channelCategory) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        statement.bindLong(1, articleId);
        statement.bindLong(2, channelId);
        // A null category is bound as SQL NULL rather than as text, so the statement sees exactly
        // what the caller passed.
        if (channelCategory == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, channelCategory);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateStatement.release(statement);
        }
    }

    @Override // app.database.dao.ArticleDao2
    public final androidx.lifecycle.LiveData<Integer> observeCount(long parentId, long channelId, String channelCategory) {
        // COUNT() always yields one row, so the LiveData emits a number even when nothing matches.
        // If channelCategory is null, channelCategory=? compares against NULL, which is never true
        // in SQL, so the count is 0.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT COUNT() FROM comment WHERE parent_id=? AND channelId=? AND channelCategory=?");
        query.bindLong(1, parentId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        // Listing only the comment table means any write to that table invalidates the LiveData
        // and reruns FirstIntQuery with the same bound query. The false argument means the rerun
        // is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"comment"}, false, new FirstIntQuery(this, query));
    }

    @Override // app.database.dao.ArticleDao2
    public final CommentDataSourceFactory loadArticle(long id, long articleId, long channelId, String channelCategory) {
        // Matches the comment with the given id together with its direct replies. For example, id
        // 7 returns row 7 and every row whose parent_id is 7, ordered by id, but not replies to
        // those replies.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(5, "SELECT * FROM comment WHERE articleId=? AND channelId=? AND channelCategory=? AND (id=? OR parent_id=?) ORDER BY id");
        query.bindLong(1, articleId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        query.bindLong(4, id);
        query.bindLong(5, id);
        // The query is bound here but not run; it is passed to the factory together with this DAO.
        return new CommentDataSourceFactory(this, query);
    }

    @Override // app.database.dao.ArticleDao2
    public final ProfileCommentDataSourceFactory findFirst(long articleId, long channelId, String channelCategory) {
        // Selects only the top-level comments (parent_id NULL) of one article and channel, with
        // the newest cdate first.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT * FROM comment WHERE articleId=? AND channelId=?  AND channelCategory=? AND parent_id is NULL ORDER BY cdate DESC");
        query.bindLong(1, articleId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        return new ProfileCommentDataSourceFactory(this, query);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object fetchArticlePage(long id, long articleId, long channelId, String channelCategory, Continuation<? super CommentWithProfiles> continuation) {
        // All four keys must match. A null category binds NULL and therefore matches no row, so
        // ExecuteWithCancellation returns null.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(4, "SELECT * FROM comment WHERE id=? AND articleId=? AND channelId=? AND channelCategory=?");
        query.bindLong(1, id);
        query.bindLong(2, articleId);
        query.bindLong(3, channelId);
        if (channelCategory == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, channelCategory);
        }
        // Each fetch creates its own CancellationSignal rather than sharing one.
        return Platform.executeCancellable(this.database, false, new CancellationSignal(), new ExecuteWithCancellation(query, this), continuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final Object fetchLatest(long articleId, long channelId, String channelCategory, Continuation latestContinuation) {
        // Unlike findFirst, this selects every comment of the article, replies included. There is
        // no ORDER BY, so rows come back in whatever order SQLite returns them.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT * FROM comment WHERE articleId=? AND channelId=? AND channelCategory=?");
        query.bindLong(1, articleId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        return Platform.executeCancellable(this.database, false, new CancellationSignal(), new CommentsCallable(this, query), latestContinuation);
    }

    @Override // app.database.dao.ArticleDao2
    public final androidx.lifecycle.LiveData<Integer> observeLatest(long articleId, long channelId, String channelCategory) {
        // Counts only top-level comments; the parent_id is NULL condition excludes replies.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT COUNT() FROM comment WHERE articleId=? AND channelId=? AND channelCategory=? AND parent_id is NULL");
        query.bindLong(1, articleId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"comment"}, false, new ScalarIntQuery(this, query));
    }

    @Override // app.database.dao.ArticleDao2
    public final Long findLatestSort() {
        // MAX(id) returns exactly one row. On an empty table that row holds NULL, so the method
        // returns null rather than 0.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT MAX(id) FROM comment");
        this.database.assertNotSuspendingTransaction();
        Long maxId = null;
        // The read runs inside a transaction. setTransactionSuccessful is called before the cursor
        // is closed, and endTransaction runs last, in the outer finally.
        this.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.database, query, false);
            try {
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(0)) {
                        maxId = Long.valueOf(cursor.getLong(0));
                    }
                }
                this.database.setTransactionSuccessful();
                return maxId;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.database.dao.ArticleDao2
    public final androidx.lifecycle.LiveData<Integer> observeArticles(long parentId, long channelId, String channelCategory) {
        // Uses the same statement as observeCount; only the callable that reads the result
        // differs.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(3, "SELECT COUNT() FROM comment WHERE parent_id=? AND channelId=? AND channelCategory=?");
        query.bindLong(1, parentId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"comment"}, false, new ScalarIntQueryAlt(this, query));
    }

    @Override // app.database.dao.ArticleDao2
    public final int countArticles(long id, long articleId, long channelId, String channelCategory) {
        // Counts the comment with this id plus its direct replies. For example, a comment with two
        // replies gives 3, and an id with neither a comment nor replies gives 0.
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(5, "SELECT COUNT() FROM comment WHERE articleId=? AND channelId=? AND channelCategory=? AND (id=? OR parent_id=?)");
        query.bindLong(1, articleId);
        query.bindLong(2, channelId);
        if (channelCategory == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, channelCategory);
        }
        query.bindLong(4, id);
        query.bindLong(5, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // COUNT() returns one row, so the 0 fallback applies only if the cursor is empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Appends to the lists in arrayMap, in place, every Profile row whose uid is one of the keys.
     * It returns at once when the map is empty, and a key with no Profile row keeps its empty
     * list.
     */
    public final void loadProfiles(ArrayMap<String, ArrayList<ContactProfile>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite limits the number of bound arguments, so large maps are loaded in batches of 999
        if (arrayMap.size() > 999) {
            // Each batch copies keys together with their existing list objects, so profiles added
            // by the recursive calls land in the caller's lists. For example, 2500 keys give
            // batches of 999, 999 and 502, and the check after the loop sends the last one.
            ArrayMap<String, ArrayList<ContactProfile>> batch = new ArrayMap<>(999);
            int mapSize = arrayMap.size();
            int i = 0;
            int batchSize = 0;
            while (i < mapSize) {
                batch.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                batchSize++;
                if (batchSize == 999) {
                    loadProfiles(batch);
                    batch = new ArrayMap<>(999);
                    batchSize = 0;
                }
                i++;
            }
            if (batchSize > 0) {
                loadProfiles(batch);
                return;
            }
            return;
        }
        // The columns are listed in a fixed order because the loop below reads them by position, 0
        // to 16; only uid is looked up by name.
        StringBuilder builder = EnumMappers.toBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");
        int size = keySet.size();
        androidx.fragment.app.w0_2.f(size, builder);
        builder.append(")");
        String sql = builder.toString();
        // There is one bound argument per key. For example, a map with 3 uids gives argCount 3,
        // bound at positions 1 to 3 in key iteration order.
        int argCount = size + 0;
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(argCount, sql);
        Iterator<String> it = keySet.iterator();
        int argIndex = 1;
        while (it.hasNext()) {
            String key = it.next();
            // A null key is bound as NULL. IN never matches NULL in SQL, so such a key keeps an
            // empty list.
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
            // Without a uid column there is nothing to match rows to keys, so the method returns
            // with the lists unchanged; the finally block still closes the cursor.
            if (uidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                if (!cursor.isNull(uidIndex)) {
                    // Rows whose uid is not a key are skipped. Several Profile rows with the same
                    // uid are all appended to that key's list.
                    ArrayList<ContactProfile> profiles = arrayMap.getOrDefault(cursor.getString(uidIndex), null);
                    if (profiles != null) {
                        String uid = cursor.isNull(0) ? null : cursor.getString(0);
                        String ruid = cursor.isNull(1) ? null : cursor.getString(1);
                        String fullName = cursor.isNull(2) ? null : cursor.getString(2);
                        String firstName = cursor.isNull(3) ? null : cursor.getString(3);
                        String middleName = cursor.isNull(4) ? null : cursor.getString(4);
                        String lastName = cursor.isNull(5) ? null : cursor.getString(5);
                        String prefix = cursor.isNull(6) ? null : cursor.getString(6);
                        String jobTitle = cursor.isNull(7) ? null : cursor.getString(7);
                        String company = cursor.isNull(8) ? null : cursor.getString(8);
                        String department = cursor.isNull(9) ? null : cursor.getString(9);
                        String picture = cursor.isNull(10) ? null : cursor.getString(10);
                        String phone = cursor.isNull(11) ? null : cursor.getString(11);
                        String email = cursor.isNull(12) ? null : cursor.getString(12);
                        Integer sort = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                        Integer sortInitial = cursor.isNull(14) ? null : Integer.valueOf(cursor.getInt(14));
                        String content = cursor.isNull(15) ? null : cursor.getString(15);
                        Long lastUpdated = cursor.isNull(16) ? null : Long.valueOf(cursor.getLong(16));
                        profiles.add(new ContactProfile(uid, ruid, fullName, firstName, middleName, lastName, prefix, jobTitle, company, department, picture, phone, email, sort, sortInitial, content, lastUpdated));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
