/*
 * Runs an arbitrary SQLite query and turns each result row into an ArticleWithAuthors. The item
 * holds the article plus its author profiles, tags and sources, all inside one database
 * transaction. The cursor is walked twice. The first pass gathers every distinct author id,
 * article id and source id as map keys, each with an empty list. Those maps go to the dao's
 * loadProfiles, loadTags and loadSources. The second pass builds the items and takes each row's
 * lists from the same maps by the same keys. Columns are found by name, so any column may be
 * absent from the result.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import androidx.collection.ArrayMap;
import collection.LongSparseArray;
import app.content.ArticleWithAuthors;
import dates.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ArticleQueryCallable implements Callable {
    public final ArticleDaoImpl dao;
    public final SupportSQLiteQuery query;

    @Override
    public final Object call() {
        // The main query and all three relation loads run in this single transaction. The outer
        // finally always ends it.
        this.dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
            try {
                // CursorUtil.getColumnIndex returns -1 when the result lacks the column, so every
                // read below checks for -1 first.
                int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                int channelIdIndex = CursorUtil.getColumnIndex(cursor, "channelId");
                int channelCategoryIndex = CursorUtil.getColumnIndex(cursor, "channelCategory");
                int cdateIndex = CursorUtil.getColumnIndex(cursor, "cdate");
                int mdateIndex = CursorUtil.getColumnIndex(cursor, "mdate");
                int linkIndex = CursorUtil.getColumnIndex(cursor, "link");
                int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                int introIndex = CursorUtil.getColumnIndex(cursor, "intro");
                int contentIndex = CursorUtil.getColumnIndex(cursor, "content");
                int descrIndex = CursorUtil.getColumnIndex(cursor, "descr");
                int authorIdIndex = CursorUtil.getColumnIndex(cursor, "authorId");
                int authorNameIndex = CursorUtil.getColumnIndex(cursor, "authorName");
                int mediaIndex = CursorUtil.getColumnIndex(cursor, "media");
                int metaIndex = CursorUtil.getColumnIndex(cursor, "meta");
                int numberOfLikesIndex = CursorUtil.getColumnIndex(cursor, "numberOfLikes");
                int numberOfCommentsIndex = CursorUtil.getColumnIndex(cursor, "numberOfComments");
                int likedIndex = CursorUtil.getColumnIndex(cursor, "liked");
                int sortIndex = CursorUtil.getColumnIndex(cursor, "sort");
                int coverMediaIndex = CursorUtil.getColumnIndex(cursor, "coverMedia");
                int sourceIdIndex = CursorUtil.getColumnIndex(cursor, "sourceId");
                int contentSpecTagIndex = CursorUtil.getColumnIndex(cursor, "contentSpecTag");
                int workUuidIndex = CursorUtil.getColumnIndex(cursor, "workUUID");
                // Authors are keyed by string id. Tags are keyed by article id and sources by
                // source id, each in a LongSparseArray.
                ArrayMap<String, ArrayList<ContactProfile>> profilesByAuthorId = new ArrayMap<>();
                LongSparseArray<ArrayList<ArticleTag>> tagsByArticleId = new LongSparseArray<>();
                LongSparseArray<ArrayList<Source>> sourcesBySourceId = new LongSparseArray<>();
                // First pass: collect the keys of the related rows.
                while (cursor.moveToNext()) {
                    // Rows with a missing or NULL author id add no author key.
                    if (authorIdIndex != -1 && !cursor.isNull(authorIdIndex)) {
                        String authorId = cursor.getString(authorIdIndex);
                        // Only the first row for an id creates a list. Three rows by author "a"
                        // give one key with one list.
                        if (profilesByAuthorId.getOrDefault(authorId, null) == null) {
                            profilesByAuthorId.put(authorId, new ArrayList<>());
                        }
                    }
                    // With no id column every row uses key 0, so all rows share one tag list.
                    long articleId = idIndex == -1 ? 0L : cursor.getLong(idIndex);
                    if (tagsByArticleId.get(articleId, null) == null) {
                        tagsByArticleId.put(articleId, new ArrayList<>());
                    }
                    long sourceId = sourceIdIndex == -1 ? 0L : cursor.getLong(sourceIdIndex);
                    if (sourcesBySourceId.get(sourceId, null) == null) {
                        sourcesBySourceId.put(sourceId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row, so the second moveToNext loop starts again at
                // row 0.
                cursor.moveToPosition(-1);
                // These loaders must run before the second pass, which reads the lists back from
                // these same map objects.
                this.dao.loadProfiles(profilesByAuthorId);
                this.dao.loadTags(tagsByArticleId);
                this.dao.loadSources(sourcesBySourceId);
                // Sized by the row count, since exactly one item is added per row.
                ArrayList<ArticleWithAuthors> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Article2 article;
                    // An article is built if at least one of the 22 columns is present and
                    // non-NULL. A row where all are missing or NULL gets a null article, but it
                    // still gets an item with lists.
                    if (idIndex != -1 && !cursor.isNull(idIndex)
                            || channelIdIndex != -1 && !cursor.isNull(channelIdIndex)
                            || channelCategoryIndex != -1 && !cursor.isNull(channelCategoryIndex)
                            || cdateIndex != -1 && !cursor.isNull(cdateIndex)
                            || mdateIndex != -1 && !cursor.isNull(mdateIndex)
                            || linkIndex != -1 && !cursor.isNull(linkIndex)
                            || titleIndex != -1 && !cursor.isNull(titleIndex)
                            || introIndex != -1 && !cursor.isNull(introIndex)
                            || contentIndex != -1 && !cursor.isNull(contentIndex)
                            || descrIndex != -1 && !cursor.isNull(descrIndex)
                            || authorIdIndex != -1 && !cursor.isNull(authorIdIndex)
                            || authorNameIndex != -1 && !cursor.isNull(authorNameIndex)
                            || mediaIndex != -1 && !cursor.isNull(mediaIndex)
                            || metaIndex != -1 && !cursor.isNull(metaIndex)
                            || numberOfLikesIndex != -1 && !cursor.isNull(numberOfLikesIndex)
                            || numberOfCommentsIndex != -1 && !cursor.isNull(numberOfCommentsIndex)
                            || likedIndex != -1 && !cursor.isNull(likedIndex)
                            || sortIndex != -1 && !cursor.isNull(sortIndex)
                            || coverMediaIndex != -1 && !cursor.isNull(coverMediaIndex)
                            || sourceIdIndex != -1 && !cursor.isNull(sourceIdIndex)
                            || contentSpecTagIndex != -1 && !cursor.isNull(contentSpecTagIndex)
                            || workUuidIndex != -1 && !cursor.isNull(workUuidIndex)) {
                        // Primitive fields default to 0 when their column is missing.
                        long id = idIndex == -1 ? 0L : cursor.getLong(idIndex);
                        long channelId = channelIdIndex == -1 ? 0L : cursor.getLong(channelIdIndex);
                        String channelCategory = channelCategoryIndex == -1 || cursor.isNull(channelCategoryIndex) ? null : cursor.getString(channelCategoryIndex);
                        // Dates are read as strings and converted by DateConverter.toDate. A NULL
                        // column passes null to it, and a missing column skips the call and yields
                        // null.
                        Date cdate = cdateIndex == -1 ? null : DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                        Date mdate = mdateIndex == -1 ? null : DateConverter.toDate(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));
                        String link = linkIndex == -1 || cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        String title = titleIndex == -1 || cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String intro = introIndex == -1 || cursor.isNull(introIndex) ? null : cursor.getString(introIndex);
                        String content = contentIndex == -1 || cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String descr = descrIndex == -1 || cursor.isNull(descrIndex) ? null : cursor.getString(descrIndex);
                        String authorId = authorIdIndex == -1 || cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                        String authorName = authorNameIndex == -1 || cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                        String media = mediaIndex == -1 || cursor.isNull(mediaIndex) ? null : cursor.getString(mediaIndex);
                        String meta = metaIndex == -1 || cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                        // Boxed Integers keep a NULL count distinct from 0.
                        Integer numberOfLikes = numberOfLikesIndex == -1 || cursor.isNull(numberOfLikesIndex) ? null : Integer.valueOf(cursor.getInt(numberOfLikesIndex));
                        Integer numberOfComments = numberOfCommentsIndex == -1 || cursor.isNull(numberOfCommentsIndex) ? null : Integer.valueOf(cursor.getInt(numberOfCommentsIndex));
                        // Booleans come from int columns: nonzero is true, and a missing column
                        // gives false.
                        boolean liked = likedIndex != -1 && cursor.getInt(likedIndex) != 0;
                        Integer sort = sortIndex == -1 || cursor.isNull(sortIndex) ? null : Integer.valueOf(cursor.getInt(sortIndex));
                        boolean coverMedia = coverMediaIndex != -1 && cursor.getInt(coverMediaIndex) != 0;
                        long sourceId = sourceIdIndex == -1 ? 0L : cursor.getLong(sourceIdIndex);
                        String contentSpecTag = contentSpecTagIndex == -1 || cursor.isNull(contentSpecTagIndex) ? null : cursor.getString(contentSpecTagIndex);
                        String workUuid = workUuidIndex == -1 || cursor.isNull(workUuidIndex) ? null : cursor.getString(workUuidIndex);
                        article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUuid);
                    } else {
                        article = null;
                    }
                    ArrayList<ContactProfile> profiles;
                    // The author key is read again from the row so it matches the key stored in
                    // the first pass.
                    if (authorIdIndex != -1 && !cursor.isNull(authorIdIndex)) {
                        profiles = profilesByAuthorId.getOrDefault(cursor.getString(authorIdIndex), null);
                    } else {
                        profiles = null;
                    }
                    // Rows without an author, or whose list was removed, get a new empty list, so
                    // profiles is never null.
                    if (profiles == null) {
                        profiles = new ArrayList<>();
                    }
                    // Uses the same id-or-0 rule as the first pass, so the key finds the list
                    // created there.
                    ArrayList<ArticleTag> tags = tagsByArticleId.get(idIndex == -1 ? 0L : cursor.getLong(idIndex), null);
                    if (tags == null) {
                        tags = new ArrayList<>();
                    }
                    // The same source-id-or-0 rule applies here, so a missing sourceId column maps
                    // every row to key 0.
                    ArrayList<Source> sources = sourcesBySourceId.get(sourceIdIndex == -1 ? 0L : cursor.getLong(sourceIdIndex), null);
                    if (sources == null) {
                        sources = new ArrayList<>();
                    }
                    ArticleWithAuthors item = new ArticleWithAuthors();
                    item.article = article;
                    item.profiles = profiles;
                    item.tagEntities = tags;
                    item.sources = sources;
                    list.add(item);
                }
                // Reached only when every row has been mapped. An exception earlier leaves the
                // transaction unmarked when endTransaction runs.
                this.dao.database.setTransactionSuccessful();
                return list;
            } finally {
                // The inner finally closes the cursor before the outer finally ends the
                // transaction.
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public ArticleQueryCallable(ArticleDaoImpl articleDaoImpl, SupportSQLiteQuery simpleQuery) {
        this.dao = articleDaoImpl;
        this.query = simpleQuery;
    }
}
