/*
 * Runs one Room query and turns at most its first row into an ArticleBundle holding an Article2
 * plus tag and source lists. A first pass over every row registers each row's id in
 * tagsByArticleId and each sourceId in sourcesBySourceId. Both maps then go to dao.loadTags and
 * dao.loadSources, and the lists are read back out by the first row's keys. All reads sit between
 * roomDatabase.c() and l(), and p() is reached only once the result is ready.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import app.content.ArticleBundle;
import collection.LongSparseArray;
import dates.DateConverter;
import invalidation.RoomDatabase;
import invalidation.RoomSQLiteQuery;
import roomutil.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Built for a single call: call() releases its query in a finally block.
 */
public final class ArticleDetailQuery3 implements Callable<ArticleBundle> {
    public final ArticleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ArticleDetailQuery3(ArticleDaoImpl articleDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public ArticleBundle call() {
        ArticleBundle articleBundle;
        RoomDatabase roomDatabase = this.dao.database;
        // Paired with l() in the outer finally, so l() still runs if opening the cursor or reading
        // a row throws.
        roomDatabase.c();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
            try {
                // Each column position is looked up by name once, before any row is read, and
                // reused for every row in both passes.
                int idIndex = CursorUtil.b(cursor, "id");
                int channelIdIndex = CursorUtil.b(cursor, "channelId");
                int channelCategoryIndex = CursorUtil.b(cursor, "channelCategory");
                int cdateIndex = CursorUtil.b(cursor, "cdate");
                int mdateIndex = CursorUtil.b(cursor, "mdate");
                int linkIndex = CursorUtil.b(cursor, "link");
                int titleIndex = CursorUtil.b(cursor, "title");
                int introIndex = CursorUtil.b(cursor, "intro");
                int contentIndex = CursorUtil.b(cursor, "content");
                int descrIndex = CursorUtil.b(cursor, "descr");
                int authorIdIndex = CursorUtil.b(cursor, "authorId");
                int authorNameIndex = CursorUtil.b(cursor, "authorName");
                int mediaIndex = CursorUtil.b(cursor, "media");
                int metaIndex = CursorUtil.b(cursor, "meta");
                int numberOfLikesIndex = CursorUtil.b(cursor, "numberOfLikes");
                int numberOfCommentsIndex = CursorUtil.b(cursor, "numberOfComments");
                int likedIndex = CursorUtil.b(cursor, "liked");
                int sortIndex = CursorUtil.b(cursor, "sort");
                int coverMediaIndex = CursorUtil.b(cursor, "coverMedia");
                int sourceIdIndex = CursorUtil.b(cursor, "sourceId");
                int contentSpecTagIndex = CursorUtil.b(cursor, "contentSpecTag");
                int workUUIDIndex = CursorUtil.b(cursor, "workUUID");
                // Both maps start empty. The first pass adds one key per distinct article id and
                // per distinct sourceId, each mapped to a fresh empty ArrayList.
                LongSparseArray tagsByArticleId = new LongSparseArray();
                LongSparseArray sourcesBySourceId = new LongSparseArray();
                while (cursor.moveToNext()) {
                    long articleId = cursor.getLong(idIndex);
                    // A key already present keeps its list, so rows that repeat an id share one
                    // entry. For example, two rows with id 42 give a single entry for 42.
                    if (((ArrayList) tagsByArticleId.e(articleId, null)) == null) {
                        tagsByArticleId.h(articleId, new ArrayList());
                    }
                    long sourceKey = cursor.getLong(sourceIdIndex);
                    if (((ArrayList) sourcesBySourceId.e(sourceKey, null)) == null) {
                        sourcesBySourceId.h(sourceKey, new ArrayList());
                    }
                }
                // Puts the cursor back before its first row after the key-collecting pass;
                // moveToFirst below then selects row 0.
                cursor.moveToPosition(-1);
                // The maps are handed over only after every key is in place, so each DAO call sees
                // the complete key set at once.
                this.dao.loadTags(tagsByArticleId);
                this.dao.loadSources(sourcesBySourceId);
                // Only the first row becomes the result; any later rows contribute keys to the
                // maps but no article. With no rows the method returns null.
                if (cursor.moveToFirst()) {
                    Article2 article;
                    // When every one of the 22 columns is null the article stays null, yet a
                    // bundle is still built with the lists looked up below.
                    if (cursor.isNull(idIndex) && cursor.isNull(channelIdIndex) && cursor.isNull(channelCategoryIndex) && cursor.isNull(cdateIndex) && cursor.isNull(mdateIndex) && cursor.isNull(linkIndex) && cursor.isNull(titleIndex) && cursor.isNull(introIndex) && cursor.isNull(contentIndex) && cursor.isNull(descrIndex) && cursor.isNull(authorIdIndex) && cursor.isNull(authorNameIndex) && cursor.isNull(mediaIndex) && cursor.isNull(metaIndex) && cursor.isNull(numberOfLikesIndex) && cursor.isNull(numberOfCommentsIndex) && cursor.isNull(likedIndex) && cursor.isNull(sortIndex) && cursor.isNull(coverMediaIndex) && cursor.isNull(sourceIdIndex) && cursor.isNull(contentSpecTagIndex) && cursor.isNull(workUUIDIndex)) {
                        article = null;
                    } else {
                        // id, channelId and sourceId are read as primitive longs without a null
                        // check. Text, date and count columns become null when their column is
                        // null.
                        long id = cursor.getLong(idIndex);
                        long channelId = cursor.getLong(channelIdIndex);
                        String channelCategory = cursor.isNull(channelCategoryIndex) ? null : cursor.getString(channelCategoryIndex);
                        Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                        Date mdate = DateConverter.toDate(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String intro = cursor.isNull(introIndex) ? null : cursor.getString(introIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String descr = cursor.isNull(descrIndex) ? null : cursor.getString(descrIndex);
                        String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                        String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String media = cursor.isNull(mediaIndex) ? null : cursor.getString(mediaIndex);
                        String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                        Integer numberOfLikes = cursor.isNull(numberOfLikesIndex) ? null : Integer.valueOf(cursor.getInt(numberOfLikesIndex));
                        Integer numberOfComments = cursor.isNull(numberOfCommentsIndex) ? null : Integer.valueOf(cursor.getInt(numberOfCommentsIndex));
                        // Any nonzero value reads as true, for example 1 or 3, and only 0 reads as
                        // false; coverMedia below follows the same rule.
                        boolean liked = cursor.getInt(likedIndex) != 0;
                        Integer sort = cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
                        boolean coverMedia = cursor.getInt(coverMediaIndex) != 0;
                        long sourceId = cursor.getLong(sourceIdIndex);
                        String contentSpecTag = cursor.isNull(contentSpecTagIndex) ? null : cursor.getString(contentSpecTagIndex);
                        String workUUID = cursor.isNull(workUUIDIndex) ? null : cursor.getString(workUUIDIndex);
                        article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);
                    }
                    ArrayList tags = (ArrayList) tagsByArticleId.e(cursor.getLong(idIndex), null);
                    // A missing list is replaced by a new empty one, so the bundle's tagEntities
                    // and sources are never null.
                    ArrayList tagEntities = tags == null ? new ArrayList() : tags;
                    ArrayList sourceList = (ArrayList) sourcesBySourceId.e(cursor.getLong(sourceIdIndex), null);
                    ArrayList sources = sourceList == null ? new ArrayList() : sourceList;
                    articleBundle = new ArticleBundle();
                    articleBundle.article = article;
                    articleBundle.tagEntities = tagEntities;
                    articleBundle.sources = sources;
                } else {
                    articleBundle = null;
                }
                // Reached both with a bundle and with null for an empty cursor. An exception
                // earlier skips p() and goes straight to the finally blocks.
                this.dao.database.p();
                return articleBundle;
            } finally {
                // The cursor is closed and the query released on both the normal and the
                // exceptional path, before l() in the outer finally.
                cursor.close();
                this.query.release();
            }
        } finally {
            roomDatabase.l();
        }
    }
}
