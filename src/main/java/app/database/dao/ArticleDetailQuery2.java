/*
 * Runs a prepared query for one article and turns the first result row into an ArticleWithAuthors
 * that holds the article together with its profiles, tags and sources. The call first walks every
 * row to collect the related keys (authorId, id and sourceId), each paired with an empty list. It
 * hands those keyed collections to the dao's loadProfiles, loadTags and loadSources, then reads
 * the first row and takes the lists stored under that row's keys. All cursor work sits between
 * database.c() and database.l(), and p() is reached only once the result is built.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import app.content.ArticleWithAuthors;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ArticleDetailQuery2 implements Callable<ArticleWithAuthors> {
    public final ArticleDaoImpl dao;
    /**
     * Kept across calls and released only in finalize, so call can run more than once on the same
     * bound statement.
     */
    public final androidx.room.RoomSQLiteQuery innerQuery;

    public ArticleDetailQuery2(ArticleDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.innerQuery = statement;
    }

    @Override
    public final void finalize() {
        this.innerQuery.release();
    }

    @Override
    public final ArticleWithAuthors call() {
        ArticleWithAuthors detail;
        // c() comes before the cursor is opened and l() runs in the outer finally on every exit,
        // while p() follows the finished result, so an exception while reading skips p().
        this.dao.database.c();
        try {
            Cursor cursor = o1.c_2.b(this.dao.database, this.innerQuery, true);
            try {
                // Column positions are resolved by name once, before any row is read, and the same
                // positions serve both passes over the cursor.
                int columnIndexOrThrow = o1.b_2.b(cursor, "id");
                int columnIndexOrThrow2 = o1.b_2.b(cursor, "channelId");
                int columnIndexOrThrow3 = o1.b_2.b(cursor, "channelCategory");
                int columnIndexOrThrow4 = o1.b_2.b(cursor, "cdate");
                int columnIndexOrThrow5 = o1.b_2.b(cursor, "mdate");
                int columnIndexOrThrow6 = o1.b_2.b(cursor, "link");
                int columnIndexOrThrow7 = o1.b_2.b(cursor, "title");
                int columnIndexOrThrow8 = o1.b_2.b(cursor, "intro");
                int columnIndexOrThrow9 = o1.b_2.b(cursor, "content");
                int columnIndexOrThrow10 = o1.b_2.b(cursor, "descr");
                int columnIndexOrThrow11 = o1.b_2.b(cursor, "authorId");
                int columnIndexOrThrow12 = o1.b_2.b(cursor, "authorName");
                int columnIndexOrThrow13 = o1.b_2.b(cursor, "media");
                int columnIndexOrThrow14 = o1.b_2.b(cursor, "meta");
                int columnIndexOrThrow15 = o1.b_2.b(cursor, "numberOfLikes");
                int columnIndexOrThrow16 = o1.b_2.b(cursor, "numberOfComments");
                int columnIndexOrThrow17 = o1.b_2.b(cursor, "liked");
                int columnIndexOrThrow18 = o1.b_2.b(cursor, "sort");
                int columnIndexOrThrow19 = o1.b_2.b(cursor, "coverMedia");
                int columnIndexOrThrow20 = o1.b_2.b(cursor, "sourceId");
                int columnIndexOrThrow21 = o1.b_2.b(cursor, "contentSpecTag");
                int columnIndexOrThrow22 = o1.b_2.b(cursor, "workUUID");
                // Related data is keyed per row: profiles by the authorId string, tags by the
                // article id, and sources by sourceId.
                androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> _collectionProfiles = new androidx.collection.ArrayMap<>();
                q.e_2<ArrayList<ArticleTag>> _collectionTagEntities = new q.e_2<>();
                q.e_2<ArrayList<Source>> _collectionSources = new q.e_2<>();
                // First pass: every row, not just the first, contributes its keys. A row with a
                // null authorId adds no profile key, while id and sourceId are registered for
                // every row.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(columnIndexOrThrow11)) {
                        String key = cursor.getString(columnIndexOrThrow11);
                        // A key already present keeps its list, so duplicate keys share one entry;
                        // for example, rows with authorIds a, a, b leave two profile keys.
                        if (_collectionProfiles.getOrDefault(key, null) == null) {
                            _collectionProfiles.put(key, new ArrayList<>());
                        }
                    }
                    long key2 = cursor.getLong(columnIndexOrThrow);
                    if (_collectionTagEntities.e(key2, null) == null) {
                        _collectionTagEntities.h(key2, new ArrayList<>());
                    }
                    long key3 = cursor.getLong(columnIndexOrThrow20);
                    if (_collectionSources.e(key3, null) == null) {
                        _collectionSources.h(key3, new ArrayList<>());
                    }
                }
                // Rewinds after the key pass; the collections go to the load methods only once
                // every key from every row is known.
                cursor.moveToPosition(-1);
                // The three load calls get the collections filled above, and the lists attached to
                // the result are later looked up from these same objects.
                this.dao.loadProfiles(_collectionProfiles);
                this.dao.loadTags(_collectionTagEntities);
                this.dao.loadSources(_collectionSources);
                // Only the first row becomes the result; a query with no rows makes call return
                // null rather than an empty detail.
                if (cursor.moveToFirst()) {
                    Article2 article = null;
                    // The article stays null only when every one of its columns is null
                    if (!(cursor.isNull(columnIndexOrThrow) && cursor.isNull(columnIndexOrThrow2) && cursor.isNull(columnIndexOrThrow3) && cursor.isNull(columnIndexOrThrow4) && cursor.isNull(columnIndexOrThrow5) && cursor.isNull(columnIndexOrThrow6) && cursor.isNull(columnIndexOrThrow7) && cursor.isNull(columnIndexOrThrow8) && cursor.isNull(columnIndexOrThrow9) && cursor.isNull(columnIndexOrThrow10) && cursor.isNull(columnIndexOrThrow11) && cursor.isNull(columnIndexOrThrow12) && cursor.isNull(columnIndexOrThrow13) && cursor.isNull(columnIndexOrThrow14) && cursor.isNull(columnIndexOrThrow15) && cursor.isNull(columnIndexOrThrow16) && cursor.isNull(columnIndexOrThrow17) && cursor.isNull(columnIndexOrThrow18) && cursor.isNull(columnIndexOrThrow19) && cursor.isNull(columnIndexOrThrow20) && cursor.isNull(columnIndexOrThrow21) && cursor.isNull(columnIndexOrThrow22))) {
                        boolean liked = false;
                        long id = cursor.getLong(columnIndexOrThrow);
                        long channelId = cursor.getLong(columnIndexOrThrow2);
                        // Each nullable text or number column maps to null when the column is
                        // null, and the cdate and mdate strings, null included, go through
                        // DateConverter.toDate.
                        String tmp2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String tmp3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        Date date = DateConverter.toDate(tmp3);
                        Date _tmpMDate = DateConverter.toDate(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        String tmp4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String tmp5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        String tmp6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                        String tmp7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String tmp8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        String tmp9 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        String tmp10 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                        String tmp11 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                        String tmp12 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        Integer numberOfLikes = cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15));
                        Integer numberOfComments = cursor.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow16));
                        // Any nonzero value sets liked; for example, 1 or 2 give true and 0 gives
                        // false. coverMedia below is read the same way.
                        if (cursor.getInt(columnIndexOrThrow17) != 0) {
                            liked = true;
                        }
                        Integer sort = cursor.isNull(columnIndexOrThrow18) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow18));
                        boolean _tmpCoverMedia = cursor.getInt(columnIndexOrThrow19) != 0;
                        long sourceId = cursor.getLong(columnIndexOrThrow20);
                        String tmp13 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                        String tmp14 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                        // Arguments follow the order of the column lookups above, so reordering
                        // either side swaps fields of the same type without any error.
                        Article2 _tmpInvoke = new Article2(id, channelId, tmp2, date, _tmpMDate, tmp4, tmp5, tmp6, tmp7, tmp8, tmp9, tmp10, tmp11, tmp12, numberOfLikes, numberOfComments, liked, sort, _tmpCoverMedia, sourceId, tmp13, tmp14);
                        article = _tmpInvoke;
                    }
                    // The first row's authorId selects the profile list; a null authorId or a
                    // missing entry yields a new empty list, so detail.profiles is never null.
                    ArrayList<ContactProfile> _tmpProfilesCollection = !cursor.isNull(columnIndexOrThrow11) ? _collectionProfiles.getOrDefault(cursor.getString(columnIndexOrThrow11), null) : null;
                    if (_tmpProfilesCollection == null) {
                        _tmpProfilesCollection = new ArrayList<>();
                    }
                    // Tags are looked up by the article id and sources by sourceId, and either
                    // lookup falls back to a new empty list.
                    long key4 = cursor.getLong(columnIndexOrThrow);
                    ArrayList<ArticleTag> _tmpTagEntitiesCollection = _collectionTagEntities.e(key4, null);
                    if (_tmpTagEntitiesCollection == null) {
                        _tmpTagEntitiesCollection = new ArrayList<>();
                    }
                    long key5 = cursor.getLong(columnIndexOrThrow20);
                    ArrayList<Source> _tmpSourcesCollection = _collectionSources.e(key5, null);
                    if (_tmpSourcesCollection == null) {
                        _tmpSourcesCollection = new ArrayList<>();
                    }
                    // The detail is built even when article stayed null, so a row whose columns
                    // are all null gives an ArticleWithAuthors with a null article and empty or
                    // loaded lists.
                    detail = new ArticleWithAuthors();
                    detail.article = article;
                    detail.profiles = _tmpProfilesCollection;
                    detail.tagEntities = _tmpTagEntitiesCollection;
                    detail.sources = _tmpSourcesCollection;
                } else {
                    detail = null;
                }
                this.dao.database.p();
                return detail;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
