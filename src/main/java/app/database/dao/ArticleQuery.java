/*
 * Turns every row of a prepared article query into an Article2 and returns them as a list. call()
 * takes the position of each of the 22 named columns once, then walks the cursor row by row. Along
 * the way it turns NULL text columns into null, nullable numbers into a boxed Integer or null,
 * date text back into a Date through DateConverter, and integer flags into booleans. The columns
 * and constructor arguments follow the same order as the insert in ArticleInsertAdapter, so a
 * column added there needs a matching read here.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs the article query once and maps every row to an Article2. The cursor is always closed and
 * query.release() always runs, in that order, even when a row fails to map.
 */
public final class ArticleQuery implements Callable {
    /**
     * Only its database field is used, to open the cursor.
     */
    public final ArticleDaoImpl dao;
    /**
     * Released at the end of every call(), unlike NotificationListQuery, which leaves release to
     * finalize().
     */
    public final androidx.room.RoomSQLiteQuery query;

    public ArticleQuery(final ArticleDaoImpl dao, final androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor is opened outside the try, so if opening it throws, neither close() nor
        // query.release() runs.
        final Cursor cursor = o1.c_2.b(this.dao.database, this.query, false);
        try {
            // Each column's index is taken once from its name, before the loop, and reused for
            // every row. The names must match the column names written by the insert.
            final int idColumn = o1.b_2.b(cursor, "id");
            final int channelIdColumn = o1.b_2.b(cursor, "channelId");
            final int channelCategoryColumn = o1.b_2.b(cursor, "channelCategory");
            final int cdateColumn = o1.b_2.b(cursor, "cdate");
            final int mdateColumn = o1.b_2.b(cursor, "mdate");
            final int linkColumn = o1.b_2.b(cursor, "link");
            final int titleColumn = o1.b_2.b(cursor, "title");
            final int introColumn = o1.b_2.b(cursor, "intro");
            final int contentColumn = o1.b_2.b(cursor, "content");
            final int descrColumn = o1.b_2.b(cursor, "descr");
            final int authorIdColumn = o1.b_2.b(cursor, "authorId");
            final int authorNameColumn = o1.b_2.b(cursor, "authorName");
            final int mediaColumn = o1.b_2.b(cursor, "media");
            final int metaColumn = o1.b_2.b(cursor, "meta");
            final int numberOfLikesColumn = o1.b_2.b(cursor, "numberOfLikes");
            final int numberOfCommentsColumn = o1.b_2.b(cursor, "numberOfComments");
            final int likedColumn = o1.b_2.b(cursor, "liked");
            final int sortColumn = o1.b_2.b(cursor, "sort");
            final int coverMediaColumn = o1.b_2.b(cursor, "coverMedia");
            final int sourceIdColumn = o1.b_2.b(cursor, "sourceId");
            final int contentSpecTagColumn = o1.b_2.b(cursor, "contentSpecTag");
            final int workUUIDColumn = o1.b_2.b(cursor, "workUUID");
            // The list is sized from the row count up front. A query with no rows skips the loop
            // and returns an empty list, not null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and channelId, like sourceId below, are read with no isNull check, so these
                // columns are expected to hold a value in every row.
                final long id = cursor.getLong(idColumn);
                final long channelId = cursor.getLong(channelIdColumn);
                String channelCategory;
                if (cursor.isNull(channelCategoryColumn)) {
                    channelCategory = null;
                }
                else {
                    channelCategory = cursor.getString(channelCategoryColumn);
                }
                // cdate and mdate take the same path, written two ways: the text, or null when the
                // column is NULL, goes to DateConverter.toDate. What a NULL date becomes is
                // therefore up to that converter.
                final Date cdate = DateConverter.toDate(cursor.isNull(cdateColumn) ? null : cursor.getString(cdateColumn));
                String mdateString;
                if (cursor.isNull(mdateColumn)) {
                    mdateString = null;
                }
                else {
                    mdateString = cursor.getString(mdateColumn);
                }
                final Date mdate = DateConverter.toDate(mdateString);
                String link;
                if (cursor.isNull(linkColumn)) {
                    link = null;
                }
                else {
                    link = cursor.getString(linkColumn);
                }
                String title;
                if (cursor.isNull(titleColumn)) {
                    title = null;
                }
                else {
                    title = cursor.getString(titleColumn);
                }
                String intro;
                if (cursor.isNull(introColumn)) {
                    intro = null;
                }
                else {
                    intro = cursor.getString(introColumn);
                }
                String content;
                if (cursor.isNull(contentColumn)) {
                    content = null;
                }
                else {
                    content = cursor.getString(contentColumn);
                }
                String descr;
                if (cursor.isNull(descrColumn)) {
                    descr = null;
                }
                else {
                    descr = cursor.getString(descrColumn);
                }
                String authorId;
                if (cursor.isNull(authorIdColumn)) {
                    authorId = null;
                }
                else {
                    authorId = cursor.getString(authorIdColumn);
                }
                String authorName;
                if (cursor.isNull(authorNameColumn)) {
                    authorName = null;
                }
                else {
                    authorName = cursor.getString(authorNameColumn);
                }
                String media;
                if (cursor.isNull(mediaColumn)) {
                    media = null;
                }
                else {
                    media = cursor.getString(mediaColumn);
                }
                String meta;
                if (cursor.isNull(metaColumn)) {
                    meta = null;
                }
                else {
                    meta = cursor.getString(metaColumn);
                }
                // getInt is boxed into Integer only when the column holds a value, so a NULL count
                // stays null rather than becoming whatever getInt returns for NULL.
                Integer numberOfLikes;
                if (cursor.isNull(numberOfLikesColumn)) {
                    numberOfLikes = null;
                }
                else {
                    numberOfLikes = cursor.getInt(numberOfLikesColumn);
                }
                Integer numberOfComments;
                if (cursor.isNull(numberOfCommentsColumn)) {
                    numberOfComments = null;
                }
                else {
                    numberOfComments = cursor.getInt(numberOfCommentsColumn);
                }
                // Any non-zero value reads as true: 1 or 2 give true and 0 gives false, matching
                // the 1/0 the insert writes. coverMedia follows the same rule.
                final boolean liked = cursor.getInt(likedColumn) != 0;
                Integer sort;
                if (cursor.isNull(sortColumn)) {
                    sort = null;
                }
                else {
                    sort = cursor.getInt(sortColumn);
                }
                final boolean coverMedia = cursor.getInt(coverMediaColumn) != 0;
                final long sourceId = cursor.getLong(sourceIdColumn);
                String contentSpecTag;
                if (cursor.isNull(contentSpecTagColumn)) {
                    contentSpecTag = null;
                }
                else {
                    contentSpecTag = cursor.getString(contentSpecTagColumn);
                }
                String workUUID;
                if (cursor.isNull(workUUIDColumn)) {
                    workUUID = null;
                }
                else {
                    workUUID = cursor.getString(workUUIDColumn);
                }
                // The arguments are positional, so their order must match the Article2
                // constructor. Two adjacent String fields swapped here would still compile and
                // would put values into the wrong fields.
                list.add(new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID));
            }
            // The list is handed back only after the finally block has closed the cursor and
            // released the query.
            return list;
        }
        finally {
            // close() runs before query.release(). Both run whether the loop finished or threw.
            cursor.close();
            this.query.release();
        }
    }
}
