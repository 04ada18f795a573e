/*
 * Runs one article query and turns its first row into an ArticleBundle holding the article
 * together with its tag and source lists. The call first scans every row to collect article ids
 * and source ids as keys, each mapped to an empty list. It passes both maps to the DAO's loadTags
 * and loadSources, then rewinds and reads only the first row. The query object stays held between
 * calls and is released only in finalize, so call can run more than once on the same instance.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.Source;
import app.content.ArticleBundle;
import dates.DateConverter;
import invalidation.b0_2;
import o1.b_2;
import o1.c_2;
import q.e_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArticleWithDetailsQuery implements Callable<ArticleBundle> {
    public final androidx.room.RoomSQLiteQuery query;
    public final ArticleDaoImpl dao;

    public ArticleWithDetailsQuery(ArticleDaoImpl articleDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * The query is not released in call, only here when the object is collected, so repeated calls
     * reuse the same query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final ArticleBundle call() throws Exception {
        Article2 article;
        ArticleBundle articleBundle = null;
        // database.c() runs before the cursor opens and is paired with l() in the outer finally,
        // so l() runs even when the query or row mapping throws; p() is reached only when the
        // whole read succeeds.
        this.dao.database.c();
        try {
            Cursor cursor = c_2.b(this.dao.database, this.query, true);
            try {
                int colId = b_2.b(cursor, "id");
                int colChannelId = b_2.b(cursor, "channelId");
                int colChannelCategory = b_2.b(cursor, "channelCategory");
                int colCdate = b_2.b(cursor, "cdate");
                int colMdate = b_2.b(cursor, "mdate");
                int colLink = b_2.b(cursor, "link");
                int colTitle = b_2.b(cursor, "title");
                int colIntro = b_2.b(cursor, "intro");
                int colContent = b_2.b(cursor, "content");
                int colDescr = b_2.b(cursor, "descr");
                int colAuthorId = b_2.b(cursor, "authorId");
                int colAuthorName = b_2.b(cursor, "authorName");
                int colMedia = b_2.b(cursor, "media");
                int colMeta = b_2.b(cursor, "meta");
                int colNumberOfLikes = b_2.b(cursor, "numberOfLikes");
                int colNumberOfComments = b_2.b(cursor, "numberOfComments");
                int colLiked = b_2.b(cursor, "liked");
                int colSort = b_2.b(cursor, "sort");
                int colCoverMedia = b_2.b(cursor, "coverMedia");
                int colSourceId = b_2.b(cursor, "sourceId");
                int colContentSpecTag = b_2.b(cursor, "contentSpecTag");
                int colWorkUUID = b_2.b(cursor, "workUUID");
                // Both maps are keyed by a long: tagsByArticle by the row's id, sourcesById by the
                // row's sourceId; each key gets one empty list, so a duplicate id across rows
                // still yields a single shared list.
                e_2<ArrayList<ArticleTag>> tagsByArticle = new e_2<>();
                e_2<ArrayList<Source>> sourcesById = new e_2<>();
                // Collect the keys of all rows so the related tags and sources can be loaded in bulk.
                while (cursor.moveToNext()) {
                    long articleId = cursor.getLong(colId);
                    // e is called with null as the fallback, so a null result means the key has no
                    // list yet and h stores a fresh one; an existing list for a repeated key is
                    // kept.
                    if (((ArrayList) tagsByArticle.e(articleId, null)) == null) {
                        tagsByArticle.h(articleId, new ArrayList<>());
                    }
                    long sourceId = cursor.getLong(colSourceId);
                    if (((ArrayList) sourcesById.e(sourceId, null)) == null) {
                        sourcesById.h(sourceId, new ArrayList<>());
                    }
                }
                // Puts the cursor back before the first row after the key scan, so the read below
                // starts again from the top.
                cursor.moveToPosition(-1);
                // The maps are handed over before any row is mapped, so the lists pulled out below
                // are whatever these two calls leave under each key.
                this.dao.loadTags(tagsByArticle);
                this.dao.loadSources(sourcesById);
                // Only the first row is mapped; with no rows the method returns null rather than
                // an empty bundle.
                if (cursor.moveToFirst()) {
                    // When every column of the row is NULL the article is null, but a bundle with
                    // tag and source lists is still built for that row.
                    if (cursor.isNull(colId) && cursor.isNull(colChannelId) && cursor.isNull(colChannelCategory) && cursor.isNull(colCdate) && cursor.isNull(colMdate) && cursor.isNull(colLink) && cursor.isNull(colTitle) && cursor.isNull(colIntro) && cursor.isNull(colContent) && cursor.isNull(colDescr) && cursor.isNull(colAuthorId) && cursor.isNull(colAuthorName) && cursor.isNull(colMedia) && cursor.isNull(colMeta) && cursor.isNull(colNumberOfLikes) && cursor.isNull(colNumberOfComments) && cursor.isNull(colLiked) && cursor.isNull(colSort) && cursor.isNull(colCoverMedia) && cursor.isNull(colSourceId) && cursor.isNull(colContentSpecTag) && cursor.isNull(colWorkUUID)) {
                        article = null;
                    } else {
                        // Nullable text columns become null and nullable numbers become boxed
                        // Integers; liked and coverMedia are true for any nonzero value, and cdate
                        // and mdate pass through DateConverter.toDate.
                        article = new Article2(cursor.getLong(colId), cursor.getLong(colChannelId), cursor.isNull(colChannelCategory) ? null : cursor.getString(colChannelCategory), DateConverter.toDate(cursor.isNull(colCdate) ? null : cursor.getString(colCdate)), DateConverter.toDate(cursor.isNull(colMdate) ? null : cursor.getString(colMdate)), cursor.isNull(colLink) ? null : cursor.getString(colLink), cursor.isNull(colTitle) ? null : cursor.getString(colTitle), cursor.isNull(colIntro) ? null : cursor.getString(colIntro), cursor.isNull(colContent) ? null : cursor.getString(colContent), cursor.isNull(colDescr) ? null : cursor.getString(colDescr), cursor.isNull(colAuthorId) ? null : cursor.getString(colAuthorId), cursor.isNull(colAuthorName) ? null : cursor.getString(colAuthorName), cursor.isNull(colMedia) ? null : cursor.getString(colMedia), cursor.isNull(colMeta) ? null : cursor.getString(colMeta), cursor.isNull(colNumberOfLikes) ? null : Integer.valueOf(cursor.getInt(colNumberOfLikes)), cursor.isNull(colNumberOfComments) ? null : Integer.valueOf(cursor.getInt(colNumberOfComments)), cursor.getInt(colLiked) != 0, cursor.isNull(colSort) ? null : Integer.valueOf(cursor.getInt(colSort)), cursor.getInt(colCoverMedia) != 0, cursor.getLong(colSourceId), cursor.isNull(colContentSpecTag) ? null : cursor.getString(colContentSpecTag), cursor.isNull(colWorkUUID) ? null : cursor.getString(colWorkUUID));
                    }
                    // A missing entry is replaced by an empty list, so tagEntities and sources are
                    // never null in a returned bundle.
                    ArrayList arrayList = (ArrayList) tagsByArticle.e(cursor.getLong(colId), null);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    ArrayList arrayList2 = (ArrayList) sourcesById.e(cursor.getLong(colSourceId), null);
                    ArrayList arrayList3 = arrayList2 == null ? new ArrayList() : arrayList2;
                    ArticleBundle articleBundle2 = new ArticleBundle();
                    articleBundle2.article = article;
                    articleBundle2.tagEntities = arrayList;
                    articleBundle2.sources = arrayList3;
                    articleBundle = articleBundle2;
                }
                // p() is called only after the bundle is built, so a failure while mapping skips
                // it and goes straight to the finally blocks.
                this.dao.database.p();
                return articleBundle;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.l();
        }
    }
}
