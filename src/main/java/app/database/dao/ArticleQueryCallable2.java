/*
 * Runs one prepared Room query against the article DAO's database and turns every result row into
 * an Article2, returning the list in cursor order. The call looks up all twenty-two column
 * positions by name first, then walks the cursor once. It reads nullable text and numbers as null
 * when the column is SQL NULL, and reads flags as nonzero integers. The finally block hands back
 * both the cursor and the query whether mapping succeeds or throws, so each instance supports a
 * single call.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import dates.DateConverter;
import invalidation.RoomSQLiteQuery;
import roomutil.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArticleQueryCallable2 implements Callable<List<Article2>> {
    /**
     * The DAO is used only for its database handle. Whoever built this callable has already bound
     * the query's arguments.
     */
    public final ArticleDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery sqliteQuery;

    public ArticleQueryCallable2(ArticleDaoImpl articleDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.sqliteQuery = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<Article2> call() {
        ArticleDaoImpl articleDaoImpl = this.dao;
        // The third argument, false, tells DBUtil not to copy the result, so rows are read
        // straight from the live cursor until it is closed below.
        Cursor query = DBUtil.query(articleDaoImpl.database, this.sqliteQuery, false);
        try {
            // Column positions are resolved by name once, before the loop, so the SELECT may
            // return columns in any order and each row read below uses plain integer indexes.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(query, "channelId");
            int channelCategoryIndex = CursorUtil.getColumnIndexOrThrow(query, "channelCategory");
            int cdateIndex = CursorUtil.getColumnIndexOrThrow(query, "cdate");
            int mdateIndex = CursorUtil.getColumnIndexOrThrow(query, "mdate");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(query, "link");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
            int introIndex = CursorUtil.getColumnIndexOrThrow(query, "intro");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(query, "content");
            int descrIndex = CursorUtil.getColumnIndexOrThrow(query, "descr");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(query, "authorId");
            int authorNameIndex = CursorUtil.getColumnIndexOrThrow(query, "authorName");
            int mediaIndex = CursorUtil.getColumnIndexOrThrow(query, "media");
            int metaIndex = CursorUtil.getColumnIndexOrThrow(query, "meta");
            int numberOfLikesIndex = CursorUtil.getColumnIndexOrThrow(query, "numberOfLikes");
            int numberOfCommentsIndex = CursorUtil.getColumnIndexOrThrow(query, "numberOfComments");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(query, "liked");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int coverMediaIndex = CursorUtil.getColumnIndexOrThrow(query, "coverMedia");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sourceId");
            int contentSpecTagIndex = CursorUtil.getColumnIndexOrThrow(query, "contentSpecTag");
            int workUUIDIndex = CursorUtil.getColumnIndexOrThrow(query, "workUUID");
            // Sizing the list with getCount avoids regrowth. With zero rows the loop body never
            // runs, and an empty list is returned rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id, channelId and sourceId are read as primitive longs with no null check,
                // unlike the text and boxed columns below.
                long id = query.getLong(idIndex);
                long channelId = query.getLong(channelIdIndex);
                String channelCategory;
                if (query.isNull(channelCategoryIndex)) {
                    channelCategory = null;
                } else {
                    channelCategory = query.getString(channelCategoryIndex);
                }
                // Date columns are read as strings and handed to DateConverter.toDate, with SQL
                // NULL passed on as null.
                Date cdate = DateConverter.toDate(query.isNull(cdateIndex) ? null : query.getString(cdateIndex));
                Date mdate = DateConverter.toDate(query.isNull(mdateIndex) ? null : query.getString(mdateIndex));
                String link = query.isNull(linkIndex) ? null : query.getString(linkIndex);
                String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                String intro = query.isNull(introIndex) ? null : query.getString(introIndex);
                String content = query.isNull(contentIndex) ? null : query.getString(contentIndex);
                String descr = query.isNull(descrIndex) ? null : query.getString(descrIndex);
                String authorId = query.isNull(authorIdIndex) ? null : query.getString(authorIdIndex);
                String authorName = query.isNull(authorNameIndex) ? null : query.getString(authorNameIndex);
                String media;
                if (query.isNull(mediaIndex)) {
                    media = null;
                } else {
                    media = query.getString(mediaIndex);
                }
                String meta;
                if (query.isNull(metaIndex)) {
                    meta = null;
                } else {
                    meta = query.getString(metaIndex);
                }
                // Counts stay boxed so that a NULL column yields null rather than 0, which keeps
                // "unknown" apart from "zero". For example, a NULL numberOfComments gives null,
                // while a stored 0 gives Integer 0.
                Integer numberOfLikes = query.isNull(numberOfLikesIndex) ? null : Integer.valueOf(query.getInt(numberOfLikesIndex));
                Integer numberOfComments = query.isNull(numberOfCommentsIndex) ? null : Integer.valueOf(query.getInt(numberOfCommentsIndex));
                boolean liked;
                // Flags are stored as integers: any nonzero value, such as 1 or 2, becomes true
                // and 0 becomes false. The same rule applies to coverMedia below.
                if (query.getInt(likedIndex) != 0) {
                    liked = true;
                } else {
                    liked = false;
                }
                Integer sort = query.isNull(sortIndex) ? null : Integer.valueOf(query.getInt(sortIndex));
                boolean coverMedia = query.getInt(coverMediaIndex) != 0;
                long sourceId = query.getLong(sourceIdIndex);
                String contentSpecTag;
                if (query.isNull(contentSpecTagIndex)) {
                    contentSpecTag = null;
                } else {
                    contentSpecTag = query.getString(contentSpecTagIndex);
                }
                String workUUID;
                if (query.isNull(workUUIDIndex)) {
                    workUUID = null;
                } else {
                    workUUID = query.getString(workUUIDIndex);
                }
                // Argument order must match Article2's parameter order exactly. Many neighbours
                // share a type (nine Strings run from link to meta), so a swap would still compile
                // and put data in the wrong field.
                arrayList.add(new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even if a read or the constructor
            // throws. After release the query must not be run again, so calling this instance a
            // second time is not supported.
            query.close();
            this.sqliteQuery.release();
        }
    }
}
