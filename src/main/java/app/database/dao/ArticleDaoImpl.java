/*
 * Reads and writes the article table and turns its rows into Article2 values, ArticleWithAuthors
 * groups, id lists, counts and media pairs. Callers either suspend on a Kotlin Continuation or
 * observe a RoomTrackingLiveData. Query methods bind their arguments into a RoomSQLiteQuery and
 * pass it to an inline Callable or to a helper object built with this DAO. The inline callables
 * that return ArticleWithAuthors read the cursor twice. The first pass collects authorId, id and
 * sourceId keys, then loadProfiles, loadTags and loadSources fill the Profile, Tag and Source
 * lists, and the second pass builds the items. insertArticles, upsertArticles and clearArticles
 * run their write between database.c() and database.l(), calling database.p() only after the write
 * returns.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import app.content.ArticleMedia;
import app.content.ArticleWithAuthors;
import dates.DateConverter;
import app.util2.EnumMappers;
import com.renmetix.androidcore.engine.database.CoreDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ArticleDao over a single database handle. Every public query method here builds its
 * SQL text and binds its values itself, but several pass the bound statement to a helper callable
 * or factory, and those helpers map the rows. loadProfiles, loadTags and loadSources are public
 * and are reached from the inline callables through ArticleDaoImpl.this. They run on whatever
 * thread runs the callable that calls them, while that callable's cursor is still open.
 */
public final class ArticleDaoImpl implements ArticleDao {
    /**
     * The handle used by every query, relation loader and adapter in this class; the constructor
     * stores a CoreDatabase in it. Besides passing it along, this class calls only its c(), p()
     * and l() methods and its e field.
     */
    public final l1.v_2 database;
    public final ArticleInsertAdapter insertionAdapter;
    /**
     * Receives the article list in upsertArticles through its f method. It is built in the
     * constructor on the same database as the other adapters.
     */
    public final ArticleInsertAdapter2 profileInsertionAdapter;
    /**
     * The adapter that insertArticles calls, through handleMultiple, with the whole list between
     * database.c() and database.l().
     */
    public final ArticleDeletionAdapter updateAdapter;
    public final ArticleUpdater tagInsertionAdapter;
    /**
     * Holds the statement that clearArticles runs. clearArticles takes it with acquire() and
     * always returns it through release(), also when the statement throws.
     */
    public final DeleteUnsortedArticles clearStatement;

    /**
     * Returns, through the Continuation, one channel's articles whose id is in ids, each with its
     * author profiles, tags and sources. Only rows with a non-null sort come back. They are
     * ordered by sort ascending, then newest cdate, then highest id, not in the order of ids. An
     * id listed twice still yields one row, because IN matches each table row at most once.
     */
    @Override
    public Object findArticlesByIds(final long channelId, final String channelCategory,
            final List<Long> ids, final kotlin.coroutines.Continuation<? super List<ArticleWithAuthors>> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM article WHERE channelId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND channelCategory=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN(");
        // This count goes to w0_2.f with the builder. It also sets the argument total and how many
        // values the bind loop binds, so the three agree only if ids does not change between here
        // and the loop.
        final int _inputSize = ids.size();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")  AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC");
        final String _sql = _stringBuilder.toString();
        // Two fixed parameters, channelId and channelCategory, come before the list. For ids [7,
        // 9, null] the total is 2 + 3 = 5: channelId at 1, the category at 2, 7 at 3, 9 at 4 and a
        // bound NULL at 5.
        final int _argCount = 2 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        // A null category is bound as NULL, and channelCategory=NULL is never true in SQL. A null
        // category therefore gives an empty list; it does not match rows whose category is null.
        // The same holds wherever this class binds a nullable category below.
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        _argIndex = 3;
        // Binding starts at index 3 and advances once per element, null elements included. A NULL
        // inside an IN list never equals anything, so a null id takes up a slot but cannot select
        // a row.
        for (Long _item : ids) {
            if ((_item) == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // A fresh CancellationSignal is created on every call and handed to b8.f_2.f together with
        // the false flag and the callable. The callable itself never reads the signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<List<ArticleWithAuthors>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<ArticleWithAuthors> call() {
                // The cursor is opened inside call(), so the query runs when the callable runs,
                // not when this method returns. The anonymous class captures the statement bound
                // above and releases it in its own finally.
                final Cursor _cursor = o1.c_2.b(database, _statement, true);
                try {
                    final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                    final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                    final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                    final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                    final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                    final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                    final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                    final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                    final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                    final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                    final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                    final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                    final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                    final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                    final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                    final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                    final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                    final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                    final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                    final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                    final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                    final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                    // Three key maps drive relation loading. Profiles are keyed by the authorId
                    // string in an ArrayMap; tags are keyed by the article id and sources by
                    // sourceId, each in a q.e_2. The first pass only puts one empty list under
                    // each distinct key. The loaders later append to those same lists.
                    final androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>();
                    final q.e_2<ArrayList<ArticleTag>> _collectionTagEntities = new q.e_2<ArrayList<ArticleTag>>();
                    final q.e_2<ArrayList<Source>> _collectionSources = new q.e_2<ArrayList<Source>>();
                    while (_cursor.moveToNext()) {
                        // A row without an author adds no profile key, so loadProfiles is never
                        // asked about a null uid from this pass.
                        if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                            ArrayList<ContactProfile> _tmpProfilesCollection = _collectionProfiles.getOrDefault(_tmpKey, null);
                            if (_tmpProfilesCollection == null) {
                                _tmpProfilesCollection = new ArrayList<ContactProfile>();
                                _collectionProfiles.put(_tmpKey, _tmpProfilesCollection);
                            }
                        }
                        // For rows (id 5, source 3), (id 6, source 3) and (id 7, source 4), this
                        // pass leaves tag keys 5, 6 and 7 and source keys 3 and 4, each with its
                        // own empty list.
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<ArticleTag> _tmpTagEntitiesCollection = _collectionTagEntities.e(_tmpKey_1, null);
                        if (_tmpTagEntitiesCollection == null) {
                            _tmpTagEntitiesCollection = new ArrayList<ArticleTag>();
                            _collectionTagEntities.h(_tmpKey_1, _tmpTagEntitiesCollection);
                        }
                        // Articles that share a sourceId share one list here. In that example, the
                        // two rows with source 3 later point at the same ArrayList of Source.
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSourceId);
                        ArrayList<Source> _tmpSourcesCollection = _collectionSources.e(_tmpKey_2, null);
                        if (_tmpSourcesCollection == null) {
                            _tmpSourcesCollection = new ArrayList<Source>();
                            _collectionSources.h(_tmpKey_2, _tmpSourcesCollection);
                        }
                    }
                    // Rewinds to before the first row. Without it, the build loop's first
                    // moveToNext would return false and the result would be empty even though rows
                    // matched.
                    _cursor.moveToPosition(-1);
                    // Loading happens after the key pass has collected every key and before the
                    // build pass reads the lists, so each item gets lists that are already
                    // complete. The three loaders query the same database while this cursor is
                    // still open.
                    ArticleDaoImpl.this.loadProfiles(_collectionProfiles);
                    ArticleDaoImpl.this.loadTags(_collectionTagEntities);
                    ArticleDaoImpl.this.loadSources(_collectionSources);
                    // getCount() presizes the list. Every row adds exactly one item, so the result
                    // has as many entries as matched rows, even when an item's article is null.
                    final List<ArticleWithAuthors> _result = new ArrayList<ArticleWithAuthors>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ArticleWithAuthors _item_1;
                        final Article2 _tmpArticle;
                        // The article is absent only when every one of its columns is null.
                        if (_cursor.isNull(_cursorIndexOfId)
                                && _cursor.isNull(_cursorIndexOfChannelId)
                                && _cursor.isNull(_cursorIndexOfChannelCategory)
                                && _cursor.isNull(_cursorIndexOfCdate)
                                && _cursor.isNull(_cursorIndexOfMdate)
                                && _cursor.isNull(_cursorIndexOfLink)
                                && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfIntro)
                                && _cursor.isNull(_cursorIndexOfContent)
                                && _cursor.isNull(_cursorIndexOfDescr)
                                && _cursor.isNull(_cursorIndexOfAuthorId)
                                && _cursor.isNull(_cursorIndexOfAuthorName)
                                && _cursor.isNull(_cursorIndexOfMedia)
                                && _cursor.isNull(_cursorIndexOfMeta)
                                && _cursor.isNull(_cursorIndexOfNumberOfLikes)
                                && _cursor.isNull(_cursorIndexOfNumberOfComments)
                                && _cursor.isNull(_cursorIndexOfLiked)
                                && _cursor.isNull(_cursorIndexOfSort)
                                && _cursor.isNull(_cursorIndexOfCoverMedia)
                                && _cursor.isNull(_cursorIndexOfSourceId)
                                && _cursor.isNull(_cursorIndexOfContentSpecTag)
                                && _cursor.isNull(_cursorIndexOfWorkUUID)) {
                            _tmpArticle = null;
                        } else {
                            // Once any column is non-null, the article is built. id, channelId and
                            // sourceId are read as longs with no null check, while the nullable
                            // reference fields keep null when their column is NULL.
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final long _tmpChannelId;
                            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                            final String _tmpChannelCategory;
                            if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                                _tmpChannelCategory = null;
                            } else {
                                _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                            }
                            final Date _tmpCdate;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCdate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCdate);
                            }
                            // cdate is read as text and converted by DateConverter.toDate. A NULL
                            // column passes null to the converter, which decides what Date that
                            // becomes; mdate follows the same path just below.
                            _tmpCdate = DateConverter.toDate(_tmp);
                            final Date _tmpMdate;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfMdate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                            }
                            _tmpMdate = DateConverter.toDate(_tmp_1);
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpIntro;
                            if (_cursor.isNull(_cursorIndexOfIntro)) {
                                _tmpIntro = null;
                            } else {
                                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                            }
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final String _tmpDescr;
                            if (_cursor.isNull(_cursorIndexOfDescr)) {
                                _tmpDescr = null;
                            } else {
                                _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                            }
                            final String _tmpAuthorId;
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpAuthorId = null;
                            } else {
                                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpAuthorName;
                            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                _tmpAuthorName = null;
                            } else {
                                _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                            }
                            final String _tmpMedia;
                            if (_cursor.isNull(_cursorIndexOfMedia)) {
                                _tmpMedia = null;
                            } else {
                                _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                            }
                            final String _tmpMeta;
                            if (_cursor.isNull(_cursorIndexOfMeta)) {
                                _tmpMeta = null;
                            } else {
                                _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                            }
                            final Integer _tmpNumberOfLikes;
                            if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                _tmpNumberOfLikes = null;
                            } else {
                                _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                            }
                            final Integer _tmpNumberOfComments;
                            if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                _tmpNumberOfComments = null;
                            } else {
                                _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                            }
                            // liked is stored as an integer and any non-zero value means true.
                            // Unlike numberOfLikes and numberOfComments, it has no null branch;
                            // coverMedia below is read the same way.
                            final boolean _tmpLiked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                            _tmpLiked = _tmp_2 != 0;
                            final Integer _tmpSort;
                            if (_cursor.isNull(_cursorIndexOfSort)) {
                                _tmpSort = null;
                            } else {
                                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                            }
                            final boolean _tmpCoverMedia;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                            _tmpCoverMedia = _tmp_3 != 0;
                            final long _tmpSourceId;
                            _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                            final String _tmpContentSpecTag;
                            if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                _tmpContentSpecTag = null;
                            } else {
                                _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                            }
                            final String _tmpWorkUUID;
                            if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                _tmpWorkUUID = null;
                            } else {
                                _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                            }
                            _tmpArticle = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                        }
                        // The profile list is looked up again by authorId, the same key the first
                        // pass used. A row with a null authorId therefore gets nothing from the
                        // map.
                        final ArrayList<ContactProfile> _tmpProfilesCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfAuthorId);
                            _tmpProfilesCollection_1 = _collectionProfiles.getOrDefault(_tmpKey_3, null);
                        } else {
                            _tmpProfilesCollection_1 = null;
                        }
                        // A missing list becomes a fresh empty ArrayList, so profiles, tagEntities
                        // and sources are never null on an item. Rows with the same authorId
                        // receive the same ArrayList instance, so changing one item's profiles
                        // also changes the other's; sources shared by sourceId behave the same
                        // way.
                        final ArrayList<ContactProfile> _tmpProfilesCollection_2 = (_tmpProfilesCollection_1 != null) ? _tmpProfilesCollection_1 : new ArrayList<ContactProfile>();
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        final ArrayList<ArticleTag> _tmpTagEntitiesCollection_1 = (ArrayList<ArticleTag>) _collectionTagEntities.e(_tmpKey_4, null);
                        final ArrayList<ArticleTag> _tmpTagEntitiesCollection_2 = (_tmpTagEntitiesCollection_1 != null) ? _tmpTagEntitiesCollection_1 : new ArrayList<ArticleTag>();
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfSourceId);
                        final ArrayList<Source> _tmpSourcesCollection_1 = (ArrayList<Source>) _collectionSources.e(_tmpKey_5, null);
                        final ArrayList<Source> _tmpSourcesCollection_2 = (_tmpSourcesCollection_1 != null) ? _tmpSourcesCollection_1 : new ArrayList<Source>();
                        // The article may be null here, when every column was null, while all
                        // three lists are still set on the item.
                        _item_1 = new ArticleWithAuthors();
                        _item_1.article = _tmpArticle;
                        _item_1.profiles = _tmpProfilesCollection_2;
                        _item_1.tagEntities = _tmpTagEntitiesCollection_2;
                        _item_1.sources = _tmpSourcesCollection_2;
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the ids of one channel's articles with non-null sort, in the same order
     * findArticlesByIds uses: sort ascending, then cdate and id descending. Only the id column is
     * selected, so no relations are loaded.
     */
    @Override
    public Object findArticleIds(final long channelId, final String channelCategory,
            final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
        final String _sql = "SELECT id FROM article WHERE channelId=? AND channelCategory=?  AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The flag passed to b8.f_2.f is true here, and the callable brackets its read with
        // database.c() and database.l(). Across the inline callables in this class, the true flag
        // goes with that bracket and false goes without it.
        return b8.f_2.f(database, true, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.c();
                try {
                    final Cursor _cursor = o1.c_2.b(database, _statement, false);
                    try {
                        final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Long _item;
                            // A NULL id is added as a null element instead of being skipped, so
                            // the list size always equals the row count.
                            if (_cursor.isNull(0)) {
                                _item = null;
                            } else {
                                _item = _cursor.getLong(0);
                            }
                            _result.add(_item);
                        }
                        // p() is reached only after every row is read. An exception in the loop
                        // skips it and goes through the cursor's finally and then to l().
                        database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    // l() runs in the outer finally, after the cursor is closed and the statement
                    // released, on both the success and the failure path.
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Returns a live query for the first cover-media article of a channel in display order, that
     * is, sort ascending, then newest cdate and highest id. The parameters bind crosswise: id
     * fills channelId and parentId fills channelCategory.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeArticles(final String parentId, final long id) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND coverMedia=1 AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        // The returned RoomTrackingLiveData is tied to the Tag, Source and article tables. Profile
        // is not in this list, unlike observeArticle and observeByPage. ArticleWithDetailsQuery
        // receives this DAO and the bound statement and maps the rows.
        return database.e.b(new String[] {"Tag",
            "Source",
            "article"}, true, new ArticleWithDetailsQuery(this, _statement));
    }

    /**
     * Returns every article whose workUUID equals id, as plain Article2 values without profiles,
     * tags or sources. The SQL has no ORDER BY and no sort filter, so rows with a null sort are
     * included and row order is not fixed.
     */
    @Override
    public Object findArticlesByChannel(final String id, final kotlin.coroutines.Continuation<? super List<Article2>> $completion) {
        final String _sql = "SELECT * FROM article WHERE workUUID=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<List<Article2>>() {
            @Override
            public List<Article2> call() {
                // One pass is enough here. With no relations to load, each row maps straight to an
                // Article2.
                final Cursor _cursor = o1.c_2.b(database, _statement, false);
                try {
                    final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                    final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                    final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                    final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                    final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                    final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                    final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                    final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                    final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                    final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                    final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                    final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                    final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                    final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                    final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                    final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                    final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                    final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                    final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                    final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                    final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                    final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                    final List<Article2> _result = new ArrayList<Article2>(_cursor.getCount());
                    // Each row is read with the same column steps as the relation queries but
                    // without the all-null check, so every matched row produces a non-null
                    // Article2.
                    while (_cursor.moveToNext()) {
                        final Article2 _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpChannelId;
                        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        final String _tmpChannelCategory;
                        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                            _tmpChannelCategory = null;
                        } else {
                            _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                        }
                        final Date _tmpCdate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCdate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCdate);
                        }
                        _tmpCdate = DateConverter.toDate(_tmp);
                        final Date _tmpMdate;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMdate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                        }
                        _tmpMdate = DateConverter.toDate(_tmp_1);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpIntro;
                        if (_cursor.isNull(_cursorIndexOfIntro)) {
                            _tmpIntro = null;
                        } else {
                            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpDescr;
                        if (_cursor.isNull(_cursorIndexOfDescr)) {
                            _tmpDescr = null;
                        } else {
                            _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        }
                        final String _tmpAuthorId;
                        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                            _tmpAuthorId = null;
                        } else {
                            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                        }
                        final String _tmpAuthorName;
                        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                            _tmpAuthorName = null;
                        } else {
                            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                        }
                        final String _tmpMedia;
                        if (_cursor.isNull(_cursorIndexOfMedia)) {
                            _tmpMedia = null;
                        } else {
                            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                        }
                        final String _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        }
                        final Integer _tmpNumberOfLikes;
                        if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                            _tmpNumberOfLikes = null;
                        } else {
                            _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                        }
                        final Integer _tmpNumberOfComments;
                        if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                            _tmpNumberOfComments = null;
                        } else {
                            _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                        }
                        final boolean _tmpLiked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_2 != 0;
                        final Integer _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        }
                        final boolean _tmpCoverMedia;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                        _tmpCoverMedia = _tmp_3 != 0;
                        final long _tmpSourceId;
                        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                        final String _tmpContentSpecTag;
                        if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                            _tmpContentSpecTag = null;
                        } else {
                            _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                        }
                        final String _tmpWorkUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                            _tmpWorkUUID = null;
                        } else {
                            _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                        }
                        // The constructor arguments follow the article columns in order, from id
                        // through workUUID, with the two dates already converted.
                        _item = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Looks up at most one article by id and channelId whose channelCategory equals
     * platform_channel. That value is part of the SQL text, not a parameter. ArticleDetailLoader
     * maps the row and decides the value handed to the Continuation.
     */
    @Override
    public Object updateArticle(final long id, final long channelId,
            final kotlin.coroutines.Continuation $completion) {
        // The category is written in double quotes. SQLite first tries to resolve a double-quoted
        // token as a column name and reads it as text only when no column has that name.
        final String _sql = "SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=\"platform_channel\" LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channelId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new ArticleDetailLoader(this, _statement), $completion);
    }

    /**
     * Asks whether any article row has this id, in any channel. EXISTS yields one row with a
     * single 0 or 1, and BooleanQueryCallable4 maps that row; the query itself changes nothing.
     */
    @Override
    public Object removeArticle(final long id, final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT EXISTS(SELECT * FROM article WHERE id=?)";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new BooleanQueryCallable4(this, _statement), $completion);
    }

    /**
     * Runs the same EXISTS test, narrowed to id, channelId and channelCategory, and leaves mapping
     * to BooleanQueryCallable3. With a null category the inner SELECT matches nothing, so the
     * value is 0.
     */
    @Override
    public Object articleExists(final long id, final long parentEntityId, final String entityCategory,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT EXISTS(SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=?)";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, parentEntityId);
        _argIndex = 3;
        if (entityCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new BooleanQueryCallable3(this, _statement), $completion);
    }

    /**
     * Selects, within one channel, the articles with a non-null sort whose sourceId is in list,
     * and passes them to ArticleListQuery. The SQL has no ORDER BY, so row order is not fixed.
     */
    @Override
    public Object insertTags(final long channelId, final String channelCategory,
            final ArrayList list, final kotlin.coroutines.Continuation $completion) {
        final StringBuilder _builder = new StringBuilder();
        _builder.append("SELECT * FROM article WHERE channelId=");
        _builder.append("?");
        _builder.append(" AND channelCategory=");
        _builder.append("?");
        _builder.append(" AND sourceId IN (");
        // The size of list sets the argument total to 2 + n. The list elements fill indexes 3
        // through 2 + n, after the channel id and category.
        final int _inputSize = list.size();
        androidx.fragment.app.w0_2.f(_inputSize, _builder);
        _builder.append(") AND sort IS NOT NULL");
        final String _sql = _builder.toString();
        final int _argCount = 2 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        _argIndex = 3;
        // The raw list is cast to Long element by element as the loop reads it, so it must hold
        // only Long values or null. Any other element type fails with a ClassCastException before
        // the query runs.
        for (Long _item : (ArrayList<Long>) list) {
            if ((_item) == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new ArticleListQuery(this, _statement), $completion);
    }

    /**
     * Appends Source rows to the lists held in map. The ids bound in the IN list are map.g(i) for
     * every index below map.l(), and each returned row is matched back through map.e on its id.
     * Key sets above 999 recurse in batches of at most 999, which keeps each IN list within 999
     * bound parameters, the long-standing SQLite default cap per statement.
     */
    public void loadSources(final q.e_2<ArrayList<Source>> map) {
        // When map.f() is true, the method returns before any SQL is built or any statement is
        // taken.
        if (map.f()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.l() > 999) {
            // With map.l() equal to 2500, the loop copies entries into a map with capacity 999. It
            // recurses after 999 entries and again after 1998, and the 502 left over go through
            // the final check, so three queries run, each small enough to take the direct path.
            q.e_2<ArrayList<Source>> _tmpInnerMap = new q.e_2<ArrayList<Source>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.l();
            while (_mapIndex < _limit) {
                _tmpInnerMap.h(map.g(_mapIndex), map.m(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each full batch is queried before a new map replaces it. The batch holds the
                // map.m(i) objects, so results reach the caller only through those copied values.
                if (_tmpIndex == 999) {
                    loadSources(_tmpInnerMap);
                    _tmpInnerMap = new q.e_2<ArrayList<Source>>(999);
                    _tmpIndex = 0;
                }
            }
            // A last batch is sent only if it holds at least one entry. A key count that is an
            // exact multiple of 999 therefore triggers no empty query.
            if (_tmpIndex > 0) {
                loadSources(_tmpInnerMap);
            }
            // Returning here keeps the large map from also being queried as one oversized
            // statement.
            return;
        }
        // The column list fixes positions 0 to 3 as id, title, kind and rawType, and the reads
        // below use those numbers. Reordering the SELECT would silently swap fields.
        final StringBuilder _stringBuilder = EnumMappers.toBuilder("SELECT `id`,`title`,`kind`,`rawType` FROM `Source` WHERE `id` IN (");
        final int _inputSize = map.l();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the IN values are bound, so the total equals the key count, with no fixed
        // parameters in front.
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _stmt = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        for (int i = 0; i < map.l(); i++) {
            final long _item = map.g(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = o1.c_2.b(database, _stmt, false);
        try {
            // If o1.b_2.a gives -1 for the id column, the method returns with no lists filled. The
            // finally still closes the cursor.
            final int _itemKeyIndex = o1.b_2.a(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // A row is matched back by its id. When map.e returns null for that id, the row is
                // skipped instead of added.
                final ArrayList<Source> _tmpRelation = map.e(_cursor.getLong(_itemKeyIndex), null);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(0);
                    final String _tmpTitle;
                    if (_cursor.isNull(1)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(1);
                    }
                    final String _tmpKind;
                    if (_cursor.isNull(2)) {
                        _tmpKind = null;
                    } else {
                        _tmpKind = _cursor.getString(2);
                    }
                    final String _tmpRawType;
                    if (_cursor.isNull(3)) {
                        _tmpRawType = null;
                    } else {
                        _tmpRawType = _cursor.getString(3);
                    }
                    // Articles with the same sourceId share this list, so one Source row reaches
                    // all of them at once.
                    _tmpRelation.add(new Source(_tmpId,_tmpTitle,_tmpKind,_tmpRawType));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills tag lists the same way loadSources fills source lists, with the same empty check and
     * the same 999-key batching. The key here is articleId, so each article's list collects every
     * Tag row that points at it.
     */
    public void loadTags(final q.e_2<ArrayList<ArticleTag>> map) {
        if (map.f()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.l() > 999) {
            q.e_2<ArrayList<ArticleTag>> _tmpInnerMap = new q.e_2<ArrayList<ArticleTag>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.l();
            while (_mapIndex < _limit) {
                _tmpInnerMap.h(map.g(_mapIndex), map.m(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadTags(_tmpInnerMap);
                    _tmpInnerMap = new q.e_2<ArrayList<ArticleTag>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadTags(_tmpInnerMap);
            }
            return;
        }
        // Positions 0 to 3 are tag, articleId, channelId and channelCategory. The constructor call
        // below takes these columns in a different order.
        final StringBuilder _stringBuilder = EnumMappers.toBuilder("SELECT `tag`,`articleId`,`channelId`,`channelCategory` FROM `Tag` WHERE `articleId` IN (");
        final int _inputSize = map.l();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _stmt = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        for (int i = 0; i < map.l(); i++) {
            final long _item = map.g(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = o1.c_2.b(database, _stmt, false);
        try {
            // The match key is articleId, not the tag text. An article with three Tag rows
            // therefore ends with three entries in one list.
            final int _itemKeyIndex = o1.b_2.a(_cursor, "articleId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Tag rows for article ids that were not requested give null here and are dropped.
                final ArrayList<ArticleTag> _tmpRelation = map.e(_cursor.getLong(_itemKeyIndex), null);
                if (_tmpRelation != null) {
                    final String _tmpTag;
                    if (_cursor.isNull(0)) {
                        _tmpTag = null;
                    } else {
                        _tmpTag = _cursor.getString(0);
                    }
                    final long _tmpArticleId;
                    _tmpArticleId = _cursor.getLong(1);
                    final long _tmpChannelId;
                    _tmpChannelId = _cursor.getLong(2);
                    final String _tmpChannelCategory;
                    if (_cursor.isNull(3)) {
                        _tmpChannelCategory = null;
                    } else {
                        _tmpChannelCategory = _cursor.getString(3);
                    }
                    // ArticleTag takes articleId, channelId, tag and channelCategory, which are
                    // the selected columns in the order 1, 2, 0, 3.
                    _tmpRelation.add(new ArticleTag(_tmpArticleId,_tmpChannelId,_tmpTag,_tmpChannelCategory));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each authorId key's list in map with the Profile rows whose uid equals that key. It
     * works on the string ArrayMap directly, so batching and lookups use keySet, keyAt, valueAt
     * and getOrDefault.
     */
    public void loadProfiles(final androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> map) {
        // The key set is a view of map and serves both the empty check and the binding loop. map
        // must not change while this method runs.
        final Set<String> _keys = map.keySet();
        if (_keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999.
        if (map.size() > 999) {
            // Batches copy each key together with the same ArrayList value into a new ArrayMap
            // with capacity 999. Profile rows added during recursion therefore land in the lists
            // map already holds. For 1200 keys this gives batches of 999 and 201.
            androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadProfiles(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadProfiles(_tmpInnerMap);
            }
            return;
        }
        // Seventeen columns are selected in a fixed order, and the reads below use positions 0 to
        // 16 in that order instead of looking up names.
        final StringBuilder _stringBuilder = EnumMappers.toBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");
        final int _inputSize = _keys.size();
        androidx.fragment.app.w0_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _stmt = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        // Values are bound in keySet iteration order; order does not matter for IN, only that each
        // key takes one slot. A null key would be bound as NULL and match nothing, but the key
        // passes in this class add only non-null authorIds.
        for (String _item : _keys) {
            if ((_item) == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = o1.c_2.b(database, _stmt, false);
        try {
            // A -1 for uid ends the method with no lists filled. The cursor is still closed in the
            // finally.
            final int _itemKeyIndex = o1.b_2.a(_cursor, "uid");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions repeat the SELECT order. uid at position 0 is the same column used
            // as the match key.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfRuid = 1;
            final int _cursorIndexOfFullName = 2;
            final int _cursorIndexOfFirstName = 3;
            final int _cursorIndexOfMiddleName = 4;
            final int _cursorIndexOfLastName = 5;
            final int _cursorIndexOfPrefix = 6;
            final int _cursorIndexOfJobTitle = 7;
            final int _cursorIndexOfCompany = 8;
            final int _cursorIndexOfDepartment = 9;
            final int _cursorIndexOfPicture = 10;
            final int _cursorIndexOfPhone = 11;
            final int _cursorIndexOfEmail = 12;
            final int _cursorIndexOfSort = 13;
            final int _cursorIndexOfSortInitial = 14;
            final int _cursorIndexOfContent = 15;
            final int _cursorIndexOfLastUpdated = 16;
            while (_cursor.moveToNext()) {
                // A row with a NULL uid cannot equal any string key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    // A Profile row whose uid was not requested gives null here and is skipped, so
                    // only requested keys receive rows.
                    final ArrayList<ContactProfile> _tmpRelation = map.getOrDefault(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpRuid;
                        if (_cursor.isNull(_cursorIndexOfRuid)) {
                            _tmpRuid = null;
                        } else {
                            _tmpRuid = _cursor.getString(_cursorIndexOfRuid);
                        }
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpMiddleName;
                        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                            _tmpMiddleName = null;
                        } else {
                            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpPrefix;
                        if (_cursor.isNull(_cursorIndexOfPrefix)) {
                            _tmpPrefix = null;
                        } else {
                            _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
                        }
                        final String _tmpJobTitle;
                        if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                            _tmpJobTitle = null;
                        } else {
                            _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                        }
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        final String _tmpDepartment;
                        if (_cursor.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null;
                        } else {
                            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                        }
                        final String _tmpPicture;
                        if (_cursor.isNull(_cursorIndexOfPicture)) {
                            _tmpPicture = null;
                        } else {
                            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
                        }
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final Integer _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        }
                        final Integer _tmpSortInitial;
                        if (_cursor.isNull(_cursorIndexOfSortInitial)) {
                            _tmpSortInitial = null;
                        } else {
                            _tmpSortInitial = _cursor.getInt(_cursorIndexOfSortInitial);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Long _tmpLastUpdated;
                        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                            _tmpLastUpdated = null;
                        } else {
                            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        }
                        // All seventeen values go into the ContactProfile constructor in column
                        // order. sort and sortInitial are Integer and lastUpdated is Long, so a
                        // NULL column stays null instead of becoming 0.
                        _tmpRelation.add(new ContactProfile(_tmpUid,_tmpRuid,_tmpFullName,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPrefix,_tmpJobTitle,_tmpCompany,_tmpDepartment,_tmpPicture,_tmpPhone,_tmpEmail,_tmpSort,_tmpSortInitial,_tmpContent,_tmpLastUpdated));
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Live form of the single-article lookup by id, channelId and channelCategory.
     * ArticleDetailQuery2 receives this DAO and the bound statement and maps the row.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeArticle(final long id, final long channelId,
            final String channelCategory) {
        final String _sql = "SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 3;
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        // The returned RoomTrackingLiveData is tied to all four tables, Profile, Tag, Source and
        // article, the same list observeByPage uses.
        return database.e.b(new String[] {"Profile",
            "Tag",
            "Source",
            "article"}, true, new ArticleDetailQuery2(this, _statement));
    }

    /**
     * Counts one channel's articles with a non-null sort, the same filter countArticles uses. It
     * passes flag true and leaves reading the single count row to IntegerQueryCallable.
     */
    @Override
    public Object updateMeta(final long entityId, final String entityCategory,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT COUNT(*) FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        if (entityCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new IntegerQueryCallable(this, _statement), $completion);
    }

    /**
     * Live first page of a channel's articles with a non-null sort: at most limit rows in display
     * order. ArticleWithRelationsQuery maps them.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeByPage(final int limit, final long channelId,
            final String channelCategory) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT ?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        _argIndex = 3;
        // limit is widened to a long and bound to LIMIT ?. A limit of 0 returns no rows, and
        // SQLite treats a negative limit as no upper bound.
        _statement.bindLong(_argIndex, limit);
        return database.e.b(new String[] {"Profile",
            "Tag",
            "Source",
            "article"}, true, new ArticleWithRelationsQuery(this, _statement));
    }

    /**
     * Counts one channel's articles with a non-null sort and hands the number to the Continuation
     * as an Integer.
     */
    @Override
    public Object countArticles(final long channelId, final String channelCategory,
            final kotlin.coroutines.Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT() FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        if (channelCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Flag false and no c()/l() bracket: the single read runs directly on the cursor inside
        // call().
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = o1.c_2.b(database, _statement, false);
                try {
                    final Integer _result;
                    // COUNT() with no GROUP BY yields exactly one row, so the value is the count,
                    // 0 when nothing matches. The null branches apply only to an empty cursor or a
                    // NULL value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns plain Article2 rows where both id and sourceId are equal to the arguments. There is
     * no channel filter, no sort filter and no relation loading.
     */
    @Override
    public Object findArticlesInRange(final long id, final long sourceId,
            final kotlin.coroutines.Continuation<? super List<Article2>> $completion) {
        final String _sql = "SELECT * FROM article WHERE id=? AND sourceId=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, sourceId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<List<Article2>>() {
            @Override
            public List<Article2> call() {
                final Cursor _cursor = o1.c_2.b(database, _statement, false);
                try {
                    final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                    final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                    final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                    final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                    final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                    final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                    final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                    final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                    final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                    final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                    final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                    final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                    final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                    final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                    final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                    final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                    final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                    final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                    final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                    final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                    final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                    final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                    // Rows map one to one to Article2 with no all-null check, so every matched row
                    // gives a non-null article in the list.
                    final List<Article2> _result = new ArrayList<Article2>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Article2 _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpChannelId;
                        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        final String _tmpChannelCategory;
                        if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                            _tmpChannelCategory = null;
                        } else {
                            _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                        }
                        final Date _tmpCdate;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCdate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCdate);
                        }
                        _tmpCdate = DateConverter.toDate(_tmp);
                        final Date _tmpMdate;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfMdate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                        }
                        _tmpMdate = DateConverter.toDate(_tmp_1);
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpIntro;
                        if (_cursor.isNull(_cursorIndexOfIntro)) {
                            _tmpIntro = null;
                        } else {
                            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpDescr;
                        if (_cursor.isNull(_cursorIndexOfDescr)) {
                            _tmpDescr = null;
                        } else {
                            _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        }
                        final String _tmpAuthorId;
                        if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                            _tmpAuthorId = null;
                        } else {
                            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                        }
                        final String _tmpAuthorName;
                        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                            _tmpAuthorName = null;
                        } else {
                            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                        }
                        final String _tmpMedia;
                        if (_cursor.isNull(_cursorIndexOfMedia)) {
                            _tmpMedia = null;
                        } else {
                            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                        }
                        final String _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        }
                        final Integer _tmpNumberOfLikes;
                        if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                            _tmpNumberOfLikes = null;
                        } else {
                            _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                        }
                        final Integer _tmpNumberOfComments;
                        if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                            _tmpNumberOfComments = null;
                        } else {
                            _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                        }
                        final boolean _tmpLiked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_2 != 0;
                        final Integer _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        }
                        final boolean _tmpCoverMedia;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                        _tmpCoverMedia = _tmp_3 != 0;
                        final long _tmpSourceId;
                        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                        final String _tmpContentSpecTag;
                        if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                            _tmpContentSpecTag = null;
                        } else {
                            _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                        }
                        final String _tmpWorkUUID;
                        if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                            _tmpWorkUUID = null;
                        } else {
                            _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                        }
                        _item = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Wraps a caller-built SupportSQLiteQuery in a live result that ArticleQueryCallable maps.
     * Nothing is bound here, so the query must already carry its arguments.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeQuery(final androidx.sqlite.db.SupportSQLiteQuery query) {
        // Only Profile, Tag and Source are listed; the article table is not in this list.
        return database.e.b(new String[] {"Profile",
            "Tag",
            "Source"}, true, new ArticleQueryCallable(this, query));
    }

    /**
     * Selects one channel's articles with a non-null sort in display order and passes them to
     * ArticleQueryCallable2 with flag false.
     */
    @Override
    public Object updateLikes(final long channelId, final String channelCategory,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=?  AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 2;
        // The category goes through bindString directly, with no null branch like the other
        // category parameters in this class have.
        _statement.bindString(_argIndex, channelCategory);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new ArticleQueryCallable2(this, _statement), $completion);
    }

    /**
     * Selects the first article of a channel in display order, that is, the lowest sort, then
     * newest cdate and highest id, and hands the single row to ArticleDetailQuery3.
     */
    @Override
    public Object updateSort(final long entityId, final String entityCategory,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        if (entityCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new ArticleDetailQuery3(this, _statement), $completion);
    }

    /**
     * Returns id and media for every cover-media article with a non-null sort, across all
     * channels, with no ORDER BY.
     */
    @Override
    public Object findAllSources(final kotlin.coroutines.Continuation<? super List<ArticleMedia>> $completion) {
        final String _sql = "SELECT id, media FROM article WHERE coverMedia=1 AND sort IS NOT NULL";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(0, _sql);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new Callable<List<ArticleMedia>>() {
            @Override
            public List<ArticleMedia> call() {
                database.c();
                try {
                    final Cursor _cursor = o1.c_2.b(database, _statement, false);
                    try {
                        final List<ArticleMedia> _result = new ArrayList<ArticleMedia>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ArticleMedia _item;
                            final long _tmpArticleId;
                            // Columns are read by position, 0 for id and 1 for media, matching the
                            // two-column SELECT.
                            _tmpArticleId = _cursor.getLong(0);
                            final String _tmpMedia;
                            if (_cursor.isNull(1)) {
                                _tmpMedia = null;
                            } else {
                                _tmpMedia = _cursor.getString(1);
                            }
                            // ArticleMedia takes the media text first and the article id second,
                            // the reverse of the SELECT order.
                            _item = new ArticleMedia(_tmpMedia,_tmpArticleId);
                            _result.add(_item);
                        }
                        // p() follows the whole loop, as in findArticleIds, so a failure on any
                        // row skips it.
                        database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Live id of the first article in a channel's display order. entityId fills channelId and
     * entityCategory fills channelCategory, and FirstIdQuery maps the single row.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeChannel(final String entityCategory, final long entityId) {
        final String _sql = "SELECT id FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        if (entityCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityCategory);
        }
        // Only the article table is listed, and it is the only table this SELECT reads.
        return database.e.b(new String[] {"article"}, true, new FirstIdQuery(this, _statement));
    }

    /**
     * Runs a caller-built query with flag true and passes it to ArticleWithTagsQueryCallable.
     * Nothing is bound here, so the query must already hold its arguments.
     */
    @Override
    public Object queryRaw(final androidx.sqlite.db.SupportSQLiteQuery query, final kotlin.coroutines.Continuation $completion) {
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new ArticleWithTagsQueryCallable(this, query), $completion);
    }

    /**
     * Live form of the EXISTS test. rangeId fills id, rangeFrom fills channelId and rangeTo fills
     * channelCategory, and HasRowsCallable maps the single 0 or 1 row.
     */
    @Override
    public androidx.room.RoomTrackingLiveData observeRange(final long rangeId, final long rangeFrom,
            final String rangeTo) {
        final String _sql = "SELECT EXISTS(SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=?)";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rangeId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, rangeFrom);
        _argIndex = 3;
        if (rangeTo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rangeTo);
        }
        return database.e.b(new String[] {"article"}, true, new HasRowsCallable(this, _statement));
    }

    /**
     * Returns one article by id from any channel, with its profiles, tags and sources, or null
     * when no row has that id. Rows with a null sort are included here, unlike the channel list
     * queries.
     */
    @Override
    public Object findArticleById(final long id,
            final kotlin.coroutines.Continuation<? super ArticleWithAuthors> $completion) {
        final String _sql = "SELECT * FROM article WHERE id=? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new Callable<ArticleWithAuthors>() {
            @Override
            @SuppressWarnings("unchecked")
            public ArticleWithAuthors call() {
                database.c();
                try {
                    // Follows the same two-pass pattern as findArticlesByIds. With LIMIT 1, each
                    // key map ends up with at most one entry.
                    final Cursor _cursor = o1.c_2.b(database, _statement, true);
                    try {
                        final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                        final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                        final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                        final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                        final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                        final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                        final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                        final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                        final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                        final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                        final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                        final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                        final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                        final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                        final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                        final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                        final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                        final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                        final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                        final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                        // The profile keys are strings and sit in an ArrayMap, while tag and
                        // source keys are longs and sit in q.e_2 maps; the loaders take these
                        // exact types.
                        final androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>();
                        final q.e_2<ArrayList<ArticleTag>> _collectionTagEntities = new q.e_2<ArrayList<ArticleTag>>();
                        final q.e_2<ArrayList<Source>> _collectionSources = new q.e_2<ArrayList<Source>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                                ArrayList<ContactProfile> _tmpProfilesCollection = _collectionProfiles.getOrDefault(_tmpKey, null);
                                if (_tmpProfilesCollection == null) {
                                    _tmpProfilesCollection = new ArrayList<ContactProfile>();
                                    _collectionProfiles.put(_tmpKey, _tmpProfilesCollection);
                                }
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ArticleTag> _tmpTagEntitiesCollection = _collectionTagEntities.e(_tmpKey_1, null);
                            if (_tmpTagEntitiesCollection == null) {
                                _tmpTagEntitiesCollection = new ArrayList<ArticleTag>();
                                _collectionTagEntities.h(_tmpKey_1, _tmpTagEntitiesCollection);
                            }
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSourceId);
                            ArrayList<Source> _tmpSourcesCollection = _collectionSources.e(_tmpKey_2, null);
                            if (_tmpSourcesCollection == null) {
                                _tmpSourcesCollection = new ArrayList<Source>();
                                _collectionSources.h(_tmpKey_2, _tmpSourcesCollection);
                            }
                        }
                        // The rewind is still needed, because the key pass leaves the cursor past
                        // its last row.
                        _cursor.moveToPosition(-1);
                        ArticleDaoImpl.this.loadProfiles(_collectionProfiles);
                        ArticleDaoImpl.this.loadTags(_collectionTagEntities);
                        ArticleDaoImpl.this.loadSources(_collectionSources);
                        final ArticleWithAuthors _result;
                        // moveToFirst on an empty cursor returns false, and the Continuation then
                        // gets null. Otherwise only the first row is mapped.
                        if (_cursor.moveToFirst()) {
                            final Article2 _tmpArticle;
                            // The article is absent only when every one of its columns is null.
                            if (_cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfChannelId)
                                    && _cursor.isNull(_cursorIndexOfChannelCategory)
                                    && _cursor.isNull(_cursorIndexOfCdate)
                                    && _cursor.isNull(_cursorIndexOfMdate)
                                    && _cursor.isNull(_cursorIndexOfLink)
                                    && _cursor.isNull(_cursorIndexOfTitle)
                                    && _cursor.isNull(_cursorIndexOfIntro)
                                    && _cursor.isNull(_cursorIndexOfContent)
                                    && _cursor.isNull(_cursorIndexOfDescr)
                                    && _cursor.isNull(_cursorIndexOfAuthorId)
                                    && _cursor.isNull(_cursorIndexOfAuthorName)
                                    && _cursor.isNull(_cursorIndexOfMedia)
                                    && _cursor.isNull(_cursorIndexOfMeta)
                                    && _cursor.isNull(_cursorIndexOfNumberOfLikes)
                                    && _cursor.isNull(_cursorIndexOfNumberOfComments)
                                    && _cursor.isNull(_cursorIndexOfLiked)
                                    && _cursor.isNull(_cursorIndexOfSort)
                                    && _cursor.isNull(_cursorIndexOfCoverMedia)
                                    && _cursor.isNull(_cursorIndexOfSourceId)
                                    && _cursor.isNull(_cursorIndexOfContentSpecTag)
                                    && _cursor.isNull(_cursorIndexOfWorkUUID)) {
                                _tmpArticle = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpChannelId;
                                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                                final String _tmpChannelCategory;
                                if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                                    _tmpChannelCategory = null;
                                } else {
                                    _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                                }
                                final Date _tmpCdate;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfCdate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfCdate);
                                }
                                _tmpCdate = DateConverter.toDate(_tmp);
                                final Date _tmpMdate;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfMdate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                                }
                                _tmpMdate = DateConverter.toDate(_tmp_1);
                                final String _tmpLink;
                                if (_cursor.isNull(_cursorIndexOfLink)) {
                                    _tmpLink = null;
                                } else {
                                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpIntro;
                                if (_cursor.isNull(_cursorIndexOfIntro)) {
                                    _tmpIntro = null;
                                } else {
                                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                                }
                                final String _tmpContent;
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                                final String _tmpDescr;
                                if (_cursor.isNull(_cursorIndexOfDescr)) {
                                    _tmpDescr = null;
                                } else {
                                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                                }
                                final String _tmpAuthorId;
                                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                    _tmpAuthorId = null;
                                } else {
                                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                                }
                                final String _tmpAuthorName;
                                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                    _tmpAuthorName = null;
                                } else {
                                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                                }
                                final String _tmpMedia;
                                if (_cursor.isNull(_cursorIndexOfMedia)) {
                                    _tmpMedia = null;
                                } else {
                                    _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                                }
                                final String _tmpMeta;
                                if (_cursor.isNull(_cursorIndexOfMeta)) {
                                    _tmpMeta = null;
                                } else {
                                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                                }
                                final Integer _tmpNumberOfLikes;
                                if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                    _tmpNumberOfLikes = null;
                                } else {
                                    _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                                }
                                final Integer _tmpNumberOfComments;
                                if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                    _tmpNumberOfComments = null;
                                } else {
                                    _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                                }
                                final boolean _tmpLiked;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                                _tmpLiked = _tmp_2 != 0;
                                final Integer _tmpSort;
                                if (_cursor.isNull(_cursorIndexOfSort)) {
                                    _tmpSort = null;
                                } else {
                                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                                }
                                final boolean _tmpCoverMedia;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                                _tmpCoverMedia = _tmp_3 != 0;
                                final long _tmpSourceId;
                                _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                                final String _tmpContentSpecTag;
                                if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                    _tmpContentSpecTag = null;
                                } else {
                                    _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                                }
                                final String _tmpWorkUUID;
                                if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                    _tmpWorkUUID = null;
                                } else {
                                    _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                                }
                                _tmpArticle = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                            }
                            final ArrayList<ContactProfile> _tmpProfilesCollection_1;
                            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                                final String _tmpKey_3;
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfAuthorId);
                                _tmpProfilesCollection_1 = _collectionProfiles.getOrDefault(_tmpKey_3, null);
                            } else {
                                _tmpProfilesCollection_1 = null;
                            }
                            final ArrayList<ContactProfile> _tmpProfilesCollection_2 = (_tmpProfilesCollection_1 != null) ? _tmpProfilesCollection_1 : new ArrayList<ContactProfile>();
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<ArticleTag> _tmpTagEntitiesCollection_1 = (ArrayList<ArticleTag>) _collectionTagEntities.e(_tmpKey_4, null);
                            final ArrayList<ArticleTag> _tmpTagEntitiesCollection_2 = (_tmpTagEntitiesCollection_1 != null) ? _tmpTagEntitiesCollection_1 : new ArrayList<ArticleTag>();
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfSourceId);
                            final ArrayList<Source> _tmpSourcesCollection_1 = (ArrayList<Source>) _collectionSources.e(_tmpKey_5, null);
                            final ArrayList<Source> _tmpSourcesCollection_2 = (_tmpSourcesCollection_1 != null) ? _tmpSourcesCollection_1 : new ArrayList<Source>();
                            _result = new ArticleWithAuthors();
                            _result.article = _tmpArticle;
                            _result.profiles = _tmpProfilesCollection_2;
                            _result.tagEntities = _tmpTagEntitiesCollection_2;
                            _result.sources = _tmpSourcesCollection_2;
                        } else {
                            _result = null;
                        }
                        // p() is reached only after the item has been built or null chosen; any
                        // earlier exception skips it.
                        database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Looks up at most one article whose link equals httpAddress and hands the statement to
     * ArticleDetailsCallable with flag true.
     */
    @Override
    public Object updateCover(final String httpAddress, final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT * FROM article WHERE link=? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        // A null httpAddress binds NULL, and link=NULL is never true, so no article matches.
        if (httpAddress == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, httpAddress);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new ArticleDetailsCallable(this, _statement), $completion);
    }

    /**
     * Selects the articles whose id is in list, from any channel and including rows with a null
     * sort, and passes them to ArticleQuery with flag false.
     */
    @Override
    public Object updateSources(final ArrayList list,
            final kotlin.coroutines.Continuation $completion) {
        final StringBuilder _builder = EnumMappers.toBuilder("SELECT * FROM article WHERE id IN (");
        final int _inputSize = list.size();
        androidx.fragment.app.w0_2.f(_inputSize, _builder);
        _builder.append(")");
        final String _sql = _builder.toString();
        // No fixed parameters come first, so the total is the list size and binding starts at
        // index 1. For [4, null] the value 4 goes to 1 and NULL to 2.
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(_argCount, _sql);
        int _argIndex = 1;
        for (Long _item : (ArrayList<Long>) list) {
            if ((_item) == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new ArticleQuery(this, _statement), $completion);
    }

    /**
     * Returns every row with this id as a list, each with profiles, tags and sources. There is no
     * channel filter, sort filter or ORDER BY.
     */
    @Override
    public Object findTags(final long id,
            final kotlin.coroutines.Continuation<? super List<ArticleWithAuthors>> $completion) {
        final String _sql = "SELECT * FROM article WHERE id=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, false, _cancellationSignal, new Callable<List<ArticleWithAuthors>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<ArticleWithAuthors> call() {
                final Cursor _cursor = o1.c_2.b(database, _statement, true);
                try {
                    final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                    final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                    final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                    final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                    final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                    final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                    final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                    final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                    final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                    final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                    final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                    final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                    final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                    final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                    final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                    final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                    final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                    final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                    final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                    final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                    final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                    final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                    final androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>();
                    final q.e_2<ArrayList<ArticleTag>> _collectionTagEntities = new q.e_2<ArrayList<ArticleTag>>();
                    final q.e_2<ArrayList<Source>> _collectionSources = new q.e_2<ArrayList<Source>>();
                    // The key pass runs once per matched row, so the three maps hold one entry per
                    // distinct authorId, article id and sourceId among those rows.
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                            ArrayList<ContactProfile> _tmpProfilesCollection = _collectionProfiles.getOrDefault(_tmpKey, null);
                            if (_tmpProfilesCollection == null) {
                                _tmpProfilesCollection = new ArrayList<ContactProfile>();
                                _collectionProfiles.put(_tmpKey, _tmpProfilesCollection);
                            }
                        }
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<ArticleTag> _tmpTagEntitiesCollection = _collectionTagEntities.e(_tmpKey_1, null);
                        if (_tmpTagEntitiesCollection == null) {
                            _tmpTagEntitiesCollection = new ArrayList<ArticleTag>();
                            _collectionTagEntities.h(_tmpKey_1, _tmpTagEntitiesCollection);
                        }
                        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSourceId);
                        ArrayList<Source> _tmpSourcesCollection = _collectionSources.e(_tmpKey_2, null);
                        if (_tmpSourcesCollection == null) {
                            _tmpSourcesCollection = new ArrayList<Source>();
                            _collectionSources.h(_tmpKey_2, _tmpSourcesCollection);
                        }
                    }
                    // Rewinding lets the build loop revisit the rows the key pass consumed.
                    _cursor.moveToPosition(-1);
                    ArticleDaoImpl.this.loadProfiles(_collectionProfiles);
                    ArticleDaoImpl.this.loadTags(_collectionTagEntities);
                    ArticleDaoImpl.this.loadSources(_collectionSources);
                    // An empty cursor gives an empty list, not null, whereas findArticleById
                    // returns null when nothing matches.
                    final List<ArticleWithAuthors> _result = new ArrayList<ArticleWithAuthors>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ArticleWithAuthors _item;
                        final Article2 _tmpArticle;
                        // The article is absent only when every one of its columns is null.
                        if (_cursor.isNull(_cursorIndexOfId)
                                && _cursor.isNull(_cursorIndexOfChannelId)
                                && _cursor.isNull(_cursorIndexOfChannelCategory)
                                && _cursor.isNull(_cursorIndexOfCdate)
                                && _cursor.isNull(_cursorIndexOfMdate)
                                && _cursor.isNull(_cursorIndexOfLink)
                                && _cursor.isNull(_cursorIndexOfTitle)
                                && _cursor.isNull(_cursorIndexOfIntro)
                                && _cursor.isNull(_cursorIndexOfContent)
                                && _cursor.isNull(_cursorIndexOfDescr)
                                && _cursor.isNull(_cursorIndexOfAuthorId)
                                && _cursor.isNull(_cursorIndexOfAuthorName)
                                && _cursor.isNull(_cursorIndexOfMedia)
                                && _cursor.isNull(_cursorIndexOfMeta)
                                && _cursor.isNull(_cursorIndexOfNumberOfLikes)
                                && _cursor.isNull(_cursorIndexOfNumberOfComments)
                                && _cursor.isNull(_cursorIndexOfLiked)
                                && _cursor.isNull(_cursorIndexOfSort)
                                && _cursor.isNull(_cursorIndexOfCoverMedia)
                                && _cursor.isNull(_cursorIndexOfSourceId)
                                && _cursor.isNull(_cursorIndexOfContentSpecTag)
                                && _cursor.isNull(_cursorIndexOfWorkUUID)) {
                            _tmpArticle = null;
                        } else {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final long _tmpChannelId;
                            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                            final String _tmpChannelCategory;
                            if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                                _tmpChannelCategory = null;
                            } else {
                                _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                            }
                            final Date _tmpCdate;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCdate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCdate);
                            }
                            _tmpCdate = DateConverter.toDate(_tmp);
                            final Date _tmpMdate;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfMdate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                            }
                            _tmpMdate = DateConverter.toDate(_tmp_1);
                            final String _tmpLink;
                            if (_cursor.isNull(_cursorIndexOfLink)) {
                                _tmpLink = null;
                            } else {
                                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpIntro;
                            if (_cursor.isNull(_cursorIndexOfIntro)) {
                                _tmpIntro = null;
                            } else {
                                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                            }
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final String _tmpDescr;
                            if (_cursor.isNull(_cursorIndexOfDescr)) {
                                _tmpDescr = null;
                            } else {
                                _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                            }
                            final String _tmpAuthorId;
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpAuthorId = null;
                            } else {
                                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpAuthorName;
                            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                _tmpAuthorName = null;
                            } else {
                                _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                            }
                            final String _tmpMedia;
                            if (_cursor.isNull(_cursorIndexOfMedia)) {
                                _tmpMedia = null;
                            } else {
                                _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                            }
                            final String _tmpMeta;
                            if (_cursor.isNull(_cursorIndexOfMeta)) {
                                _tmpMeta = null;
                            } else {
                                _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                            }
                            final Integer _tmpNumberOfLikes;
                            if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                _tmpNumberOfLikes = null;
                            } else {
                                _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                            }
                            final Integer _tmpNumberOfComments;
                            if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                _tmpNumberOfComments = null;
                            } else {
                                _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                            }
                            final boolean _tmpLiked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                            _tmpLiked = _tmp_2 != 0;
                            final Integer _tmpSort;
                            if (_cursor.isNull(_cursorIndexOfSort)) {
                                _tmpSort = null;
                            } else {
                                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                            }
                            final boolean _tmpCoverMedia;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                            _tmpCoverMedia = _tmp_3 != 0;
                            final long _tmpSourceId;
                            _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                            final String _tmpContentSpecTag;
                            if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                _tmpContentSpecTag = null;
                            } else {
                                _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                            }
                            final String _tmpWorkUUID;
                            if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                _tmpWorkUUID = null;
                            } else {
                                _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                            }
                            _tmpArticle = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                        }
                        final ArrayList<ContactProfile> _tmpProfilesCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfAuthorId);
                            _tmpProfilesCollection_1 = _collectionProfiles.getOrDefault(_tmpKey_3, null);
                        } else {
                            _tmpProfilesCollection_1 = null;
                        }
                        final ArrayList<ContactProfile> _tmpProfilesCollection_2 = (_tmpProfilesCollection_1 != null) ? _tmpProfilesCollection_1 : new ArrayList<ContactProfile>();
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        final ArrayList<ArticleTag> _tmpTagEntitiesCollection_1 = (ArrayList<ArticleTag>) _collectionTagEntities.e(_tmpKey_4, null);
                        final ArrayList<ArticleTag> _tmpTagEntitiesCollection_2 = (_tmpTagEntitiesCollection_1 != null) ? _tmpTagEntitiesCollection_1 : new ArrayList<ArticleTag>();
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfSourceId);
                        final ArrayList<Source> _tmpSourcesCollection_1 = (ArrayList<Source>) _collectionSources.e(_tmpKey_5, null);
                        final ArrayList<Source> _tmpSourcesCollection_2 = (_tmpSourcesCollection_1 != null) ? _tmpSourcesCollection_1 : new ArrayList<Source>();
                        _item = new ArticleWithAuthors();
                        _item.article = _tmpArticle;
                        _item.profiles = _tmpProfilesCollection_2;
                        _item.tagEntities = _tmpTagEntitiesCollection_2;
                        _item.sources = _tmpSourcesCollection_2;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads the largest mdate among one channel's articles, including rows with a null sort, and
     * passes the statement to DateQuery. MAX over no rows still yields one row, holding NULL.
     */
    @Override
    public Object updateContent(final long entityId, final String entityCategory,
            final kotlin.coroutines.Continuation $completion) {
        final String _sql = "SELECT MAX(mdate) FROM article WHERE channelId=? AND channelCategory=?";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, entityId);
        _argIndex = 2;
        if (entityCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityCategory);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new DateQuery(this, _statement), $completion);
    }

    /**
     * Returns the single article that matches id, channelId and category, with its relations, or
     * null when none matches, for example when category is null.
     */
    @Override
    public Object findArticleByKey(final long id, final long channelId, final String category,
            final kotlin.coroutines.Continuation<? super ArticleWithAuthors> $completion) {
        final String _sql = "SELECT * FROM article WHERE id=? AND channelId=? AND channelCategory=? LIMIT 1";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(3, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channelId);
        _argIndex = 3;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return b8.f_2.f(database, true, _cancellationSignal, new Callable<ArticleWithAuthors>() {
            @Override
            @SuppressWarnings("unchecked")
            public ArticleWithAuthors call() {
                database.c();
                try {
                    final Cursor _cursor = o1.c_2.b(database, _statement, true);
                    try {
                        final int _cursorIndexOfId = o1.b_2.b(_cursor, "id");
                        final int _cursorIndexOfChannelId = o1.b_2.b(_cursor, "channelId");
                        final int _cursorIndexOfChannelCategory = o1.b_2.b(_cursor, "channelCategory");
                        final int _cursorIndexOfCdate = o1.b_2.b(_cursor, "cdate");
                        final int _cursorIndexOfMdate = o1.b_2.b(_cursor, "mdate");
                        final int _cursorIndexOfLink = o1.b_2.b(_cursor, "link");
                        final int _cursorIndexOfTitle = o1.b_2.b(_cursor, "title");
                        final int _cursorIndexOfIntro = o1.b_2.b(_cursor, "intro");
                        final int _cursorIndexOfContent = o1.b_2.b(_cursor, "content");
                        final int _cursorIndexOfDescr = o1.b_2.b(_cursor, "descr");
                        final int _cursorIndexOfAuthorId = o1.b_2.b(_cursor, "authorId");
                        final int _cursorIndexOfAuthorName = o1.b_2.b(_cursor, "authorName");
                        final int _cursorIndexOfMedia = o1.b_2.b(_cursor, "media");
                        final int _cursorIndexOfMeta = o1.b_2.b(_cursor, "meta");
                        final int _cursorIndexOfNumberOfLikes = o1.b_2.b(_cursor, "numberOfLikes");
                        final int _cursorIndexOfNumberOfComments = o1.b_2.b(_cursor, "numberOfComments");
                        final int _cursorIndexOfLiked = o1.b_2.b(_cursor, "liked");
                        final int _cursorIndexOfSort = o1.b_2.b(_cursor, "sort");
                        final int _cursorIndexOfCoverMedia = o1.b_2.b(_cursor, "coverMedia");
                        final int _cursorIndexOfSourceId = o1.b_2.b(_cursor, "sourceId");
                        final int _cursorIndexOfContentSpecTag = o1.b_2.b(_cursor, "contentSpecTag");
                        final int _cursorIndexOfWorkUUID = o1.b_2.b(_cursor, "workUUID");
                        final androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new androidx.collection.ArrayMap<String, ArrayList<ContactProfile>>();
                        final q.e_2<ArrayList<ArticleTag>> _collectionTagEntities = new q.e_2<ArrayList<ArticleTag>>();
                        final q.e_2<ArrayList<Source>> _collectionSources = new q.e_2<ArrayList<Source>>();
                        // This pass sees at most one row, because of LIMIT 1, so each key map
                        // gains at most one entry before the loaders run.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                                ArrayList<ContactProfile> _tmpProfilesCollection = _collectionProfiles.getOrDefault(_tmpKey, null);
                                if (_tmpProfilesCollection == null) {
                                    _tmpProfilesCollection = new ArrayList<ContactProfile>();
                                    _collectionProfiles.put(_tmpKey, _tmpProfilesCollection);
                                }
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<ArticleTag> _tmpTagEntitiesCollection = _collectionTagEntities.e(_tmpKey_1, null);
                            if (_tmpTagEntitiesCollection == null) {
                                _tmpTagEntitiesCollection = new ArrayList<ArticleTag>();
                                _collectionTagEntities.h(_tmpKey_1, _tmpTagEntitiesCollection);
                            }
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSourceId);
                            ArrayList<Source> _tmpSourcesCollection = _collectionSources.e(_tmpKey_2, null);
                            if (_tmpSourcesCollection == null) {
                                _tmpSourcesCollection = new ArrayList<Source>();
                                _collectionSources.h(_tmpKey_2, _tmpSourcesCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        ArticleDaoImpl.this.loadProfiles(_collectionProfiles);
                        ArticleDaoImpl.this.loadTags(_collectionTagEntities);
                        ArticleDaoImpl.this.loadSources(_collectionSources);
                        final ArticleWithAuthors _result;
                        // Only the first row is mapped; LIMIT 1 means there is no second row to
                        // read.
                        if (_cursor.moveToFirst()) {
                            final Article2 _tmpArticle;
                            // The article is absent only when every one of its columns is null.
                            if (_cursor.isNull(_cursorIndexOfId)
                                    && _cursor.isNull(_cursorIndexOfChannelId)
                                    && _cursor.isNull(_cursorIndexOfChannelCategory)
                                    && _cursor.isNull(_cursorIndexOfCdate)
                                    && _cursor.isNull(_cursorIndexOfMdate)
                                    && _cursor.isNull(_cursorIndexOfLink)
                                    && _cursor.isNull(_cursorIndexOfTitle)
                                    && _cursor.isNull(_cursorIndexOfIntro)
                                    && _cursor.isNull(_cursorIndexOfContent)
                                    && _cursor.isNull(_cursorIndexOfDescr)
                                    && _cursor.isNull(_cursorIndexOfAuthorId)
                                    && _cursor.isNull(_cursorIndexOfAuthorName)
                                    && _cursor.isNull(_cursorIndexOfMedia)
                                    && _cursor.isNull(_cursorIndexOfMeta)
                                    && _cursor.isNull(_cursorIndexOfNumberOfLikes)
                                    && _cursor.isNull(_cursorIndexOfNumberOfComments)
                                    && _cursor.isNull(_cursorIndexOfLiked)
                                    && _cursor.isNull(_cursorIndexOfSort)
                                    && _cursor.isNull(_cursorIndexOfCoverMedia)
                                    && _cursor.isNull(_cursorIndexOfSourceId)
                                    && _cursor.isNull(_cursorIndexOfContentSpecTag)
                                    && _cursor.isNull(_cursorIndexOfWorkUUID)) {
                                _tmpArticle = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpChannelId;
                                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                                final String _tmpChannelCategory;
                                if (_cursor.isNull(_cursorIndexOfChannelCategory)) {
                                    _tmpChannelCategory = null;
                                } else {
                                    _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                                }
                                final Date _tmpCdate;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfCdate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfCdate);
                                }
                                _tmpCdate = DateConverter.toDate(_tmp);
                                final Date _tmpMdate;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfMdate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfMdate);
                                }
                                _tmpMdate = DateConverter.toDate(_tmp_1);
                                final String _tmpLink;
                                if (_cursor.isNull(_cursorIndexOfLink)) {
                                    _tmpLink = null;
                                } else {
                                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpIntro;
                                if (_cursor.isNull(_cursorIndexOfIntro)) {
                                    _tmpIntro = null;
                                } else {
                                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                                }
                                final String _tmpContent;
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                                final String _tmpDescr;
                                if (_cursor.isNull(_cursorIndexOfDescr)) {
                                    _tmpDescr = null;
                                } else {
                                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                                }
                                final String _tmpAuthorId;
                                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                    _tmpAuthorId = null;
                                } else {
                                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                                }
                                final String _tmpAuthorName;
                                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                    _tmpAuthorName = null;
                                } else {
                                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                                }
                                final String _tmpMedia;
                                if (_cursor.isNull(_cursorIndexOfMedia)) {
                                    _tmpMedia = null;
                                } else {
                                    _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                                }
                                final String _tmpMeta;
                                if (_cursor.isNull(_cursorIndexOfMeta)) {
                                    _tmpMeta = null;
                                } else {
                                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                                }
                                final Integer _tmpNumberOfLikes;
                                if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                    _tmpNumberOfLikes = null;
                                } else {
                                    _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                                }
                                final Integer _tmpNumberOfComments;
                                if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                    _tmpNumberOfComments = null;
                                } else {
                                    _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                                }
                                final boolean _tmpLiked;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                                _tmpLiked = _tmp_2 != 0;
                                final Integer _tmpSort;
                                if (_cursor.isNull(_cursorIndexOfSort)) {
                                    _tmpSort = null;
                                } else {
                                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                                }
                                final boolean _tmpCoverMedia;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfCoverMedia);
                                _tmpCoverMedia = _tmp_3 != 0;
                                final long _tmpSourceId;
                                _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                                final String _tmpContentSpecTag;
                                if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                    _tmpContentSpecTag = null;
                                } else {
                                    _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                                }
                                final String _tmpWorkUUID;
                                if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                    _tmpWorkUUID = null;
                                } else {
                                    _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                                }
                                _tmpArticle = new Article2(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                            }
                            final ArrayList<ContactProfile> _tmpProfilesCollection_1;
                            if (!_cursor.isNull(_cursorIndexOfAuthorId)) {
                                final String _tmpKey_3;
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfAuthorId);
                                _tmpProfilesCollection_1 = _collectionProfiles.getOrDefault(_tmpKey_3, null);
                            } else {
                                _tmpProfilesCollection_1 = null;
                            }
                            final ArrayList<ContactProfile> _tmpProfilesCollection_2 = (_tmpProfilesCollection_1 != null) ? _tmpProfilesCollection_1 : new ArrayList<ContactProfile>();
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<ArticleTag> _tmpTagEntitiesCollection_1 = (ArrayList<ArticleTag>) _collectionTagEntities.e(_tmpKey_4, null);
                            final ArrayList<ArticleTag> _tmpTagEntitiesCollection_2 = (_tmpTagEntitiesCollection_1 != null) ? _tmpTagEntitiesCollection_1 : new ArrayList<ArticleTag>();
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfSourceId);
                            final ArrayList<Source> _tmpSourcesCollection_1 = (ArrayList<Source>) _collectionSources.e(_tmpKey_5, null);
                            final ArrayList<Source> _tmpSourcesCollection_2 = (_tmpSourcesCollection_1 != null) ? _tmpSourcesCollection_1 : new ArrayList<Source>();
                            _result = new ArticleWithAuthors();
                            _result.article = _tmpArticle;
                            _result.profiles = _tmpProfilesCollection_2;
                            _result.tagEntities = _tmpTagEntitiesCollection_2;
                            _result.sources = _tmpSourcesCollection_2;
                        } else {
                            _result = null;
                        }
                        // p() is reached only after mapping finishes. l() in the outer finally
                        // runs after the close and release on either path.
                        database.p();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Stores the database and builds the adapters and the clear-statement holder on the same
     * CoreDatabase, so reads and writes go through one handle.
     */
    public ArticleDaoImpl(final CoreDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ArticleInsertAdapter(__db);
        this.profileInsertionAdapter = new ArticleInsertAdapter2(__db);
        this.updateAdapter = new ArticleDeletionAdapter(__db);
        this.tagInsertionAdapter = new ArticleUpdater(__db);
        this.clearStatement = new DeleteUnsortedArticles(__db);
        new AtomicBoolean(false);
    }

    /**
     * Passes the caller's query unchanged, together with this DAO, to a new
     * SearchResultDataSourceFactory; nothing is queried in this method.
     */
    @Override
    public SearchResultDataSourceFactory queryArticles(final androidx.sqlite.db.SupportSQLiteQuery query) {
        return new SearchResultDataSourceFactory(this, query);
    }

    /**
     * Passes the whole articles list to updateAdapter.handleMultiple inside one c()/p()/l()
     * bracket and completes with Unit, through b8.f_2.e instead of b8.f_2.f.
     */
    @Override
    public Object insertArticles(final List<Article2> articles,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                database.c();
                try {
                    // If handleMultiple throws, p() is skipped, l() still runs in the finally, and
                    // the exception leaves call().
                    updateAdapter.handleMultiple(articles);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same bracket as insertArticles, but the list goes to profileInsertionAdapter.f.
     */
    @Override
    public Object upsertArticles(final List<Article2> articles,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                database.c();
                try {
                    // f is called once with the full list, not once per article, so the whole list
                    // falls within a single bracket.
                    profileInsertionAdapter.f(articles);
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    /**
     * Hands the raw list and this DAO to InsertListTask through b8.f_2.e. This method sets up no
     * bracket of its own.
     */
    @Override
    public Object deleteArticles(final List articles, final kotlin.coroutines.Continuation $completion) {
        return b8.f_2.e(database, new InsertListTask(this, articles), $completion);
    }

    /**
     * Builds a paged source over one channel's articles with a non-null sort whose title, intro or
     * descr matches query with LIKE, in display order.
     */
    @Override
    public ArticleDataSourceFactory2 findArticleRef(final long parentId, final String parentCategory,
            final String query) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL AND (title LIKE ? OR intro LIKE ? OR descr LIKE ?)  ORDER BY sort ASC, cdate DESC, id DESC";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(5, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        _argIndex = 2;
        if (parentCategory == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentCategory);
        }
        // query is bound unchanged three times, once per LIKE, so any wildcards must already be in
        // it. For example, news matches only a field equal to news, ignoring ASCII case, while
        // %news% matches any field containing it. A null query binds NULL and matches nothing.
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // The factory receives the bound statement and this DAO; nothing is queried in this
        // method.
        return new ArticleDataSourceFactory2(this, _statement);
    }

    /**
     * Runs the statement held by clearStatement inside one c()/p()/l() bracket and completes with
     * Unit.
     */
    @Override
    public Object clearArticles(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return b8.f_2.e(database, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The statement is taken before c(). It is passed to clearStatement.release in the
                // finally after l(), on every path, including when the delete throws.
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.c();
                try {
                    // executeUpdateDelete returns the number of changed rows, and that number is
                    // discarded here.
                    _stmt.executeUpdateDelete();
                    database.p();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.l();
                    clearStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Hands articleIds and this DAO to InsertListActionAlt through b8.f_2.e, with no bracket set
     * up in this method.
     */
    @Override
    public Object deleteByIds(final ArrayList articleIds, final kotlin.coroutines.Continuation $completion) {
        return b8.f_2.e(database, new InsertListActionAlt(this, articleIds), $completion);
    }

    /**
     * Returns a paging factory over one channel's articles with a non-null sort, in display order.
     * The parameters bind crosswise: id fills channelId and parentId fills channelCategory, and a
     * null parentId matches nothing.
     */
    @Override
    public ArticleDataSourceFactory pagingSource(final String parentId, final long id) {
        final String _sql = "SELECT * FROM article WHERE channelId=? AND channelCategory=? AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC";
        final androidx.room.RoomSQLiteQuery _statement = l1.b0_2.d(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        // The statement is handed over already bound; nothing is queried in this method.
        return new ArticleDataSourceFactory(this, _statement);
    }
}
