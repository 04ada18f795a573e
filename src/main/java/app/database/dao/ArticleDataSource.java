/*
 * Turns each row of a paged article query into an ArticleWithAuthors that holds the article plus
 * its author profiles, tags and sources. k reads the cursor in two passes. The first pass gathers
 * author ids, article ids and source ids into three keyed collections. The database's load methods
 * are then called once per collection, and the second pass builds one result per row from the
 * lists stored under that row's keys. The owning factory supplies the database used for those
 * loads and the table names passed to the constructor.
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

public final class ArticleDataSource extends n1.a_2<ArticleWithAuthors> {
    /**
     * Kept so that k can reach the DAO's load methods between its two passes; the constructor sets
     * it once.
     */
    public final ArticleDataSourceFactory factory;

    @Override
    public final ArrayList k(Cursor cursor) {
        // Each index is looked up once, before any row is read, and is then reused for every row
        // in both passes.
        int idColumn = o1.b_2.b(cursor, "id");
        int channelIdColumn = o1.b_2.b(cursor, "channelId");
        int channelCategoryColumn = o1.b_2.b(cursor, "channelCategory");
        int cdateColumn = o1.b_2.b(cursor, "cdate");
        int mdateColumn = o1.b_2.b(cursor, "mdate");
        int linkColumn = o1.b_2.b(cursor, "link");
        int titleColumn = o1.b_2.b(cursor, "title");
        int introColumn = o1.b_2.b(cursor, "intro");
        int contentColumn = o1.b_2.b(cursor, "content");
        int descrColumn = o1.b_2.b(cursor, "descr");
        int authorIdColumn = o1.b_2.b(cursor, "authorId");
        int authorNameColumn = o1.b_2.b(cursor, "authorName");
        int mediaColumn = o1.b_2.b(cursor, "media");
        int metaColumn = o1.b_2.b(cursor, "meta");
        int numberOfLikesColumn = o1.b_2.b(cursor, "numberOfLikes");
        int numberOfCommentsColumn = o1.b_2.b(cursor, "numberOfComments");
        int likedColumn = o1.b_2.b(cursor, "liked");
        int sortColumn = o1.b_2.b(cursor, "sort");
        int coverMediaColumn = o1.b_2.b(cursor, "coverMedia");
        int sourceIdColumn = o1.b_2.b(cursor, "sourceId");
        int contentSpecTagColumn = o1.b_2.b(cursor, "contentSpecTag");
        int workUUIDColumn = o1.b_2.b(cursor, "workUUID");
        // Collect the keys of all related rows first, then load them in bulk.
        androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> profilesByAuthor = new androidx.collection.ArrayMap<>();
        q.e_2<ArrayList<ArticleTag>> tagsByArticle = new q.e_2<>();
        q.e_2<ArrayList<Source>> sourcesBySource = new q.e_2<>();
        while (cursor.moveToNext()) {
            // A row with a null authorId adds no profile key. A non-null id is registered only
            // once, however many rows share it, so every row by that author later reads back the
            // same list object.
            if (!cursor.isNull(authorIdColumn)) {
                String string = cursor.getString(authorIdColumn);
                if (profilesByAuthor.getOrDefault(string, null) == null) {
                    profilesByAuthor.put(string, new ArrayList());
                }
            }
            // Article ids and source ids are read without a null check, unlike authorId, and get
            // the same register-once handling in their own keyed collections.
            long articleKey = cursor.getLong(idColumn);
            if (tagsByArticle.e(articleKey, null) == null) {
                tagsByArticle.h(articleKey, new ArrayList());
            }
            long sourceKey = cursor.getLong(sourceIdColumn);
            if (sourcesBySource.e(sourceKey, null) == null) {
                sourcesBySource.h(sourceKey, new ArrayList());
            }
        }
        // Moves back to before the first row; without it the second moveToNext loop would start
        // past the end and the method would return an empty list.
        cursor.moveToPosition(-1);
        // The loads run between the two passes, so the lists read back in the second pass carry
        // whatever these calls add to them.
        this.factory.database.loadProfiles(profilesByAuthor);
        this.factory.database.loadTags(tagsByArticle);
        this.factory.database.loadSources(sourcesBySource);
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            Article2 article2;
            // A row counts as empty only when all 22 columns are null. Such a row still produces a
            // result, with a null article but with its related lists attached.
            if (cursor.isNull(idColumn) && cursor.isNull(channelIdColumn) && cursor.isNull(channelCategoryColumn) && cursor.isNull(cdateColumn) && cursor.isNull(mdateColumn) && cursor.isNull(linkColumn) && cursor.isNull(titleColumn) && cursor.isNull(introColumn) && cursor.isNull(contentColumn) && cursor.isNull(descrColumn) && cursor.isNull(authorIdColumn) && cursor.isNull(authorNameColumn) && cursor.isNull(mediaColumn) && cursor.isNull(metaColumn) && cursor.isNull(numberOfLikesColumn) && cursor.isNull(numberOfCommentsColumn) && cursor.isNull(likedColumn) && cursor.isNull(sortColumn) && cursor.isNull(coverMediaColumn) && cursor.isNull(sourceIdColumn) && cursor.isNull(contentSpecTagColumn) && cursor.isNull(workUUIDColumn)) {
                article2 = null;
            } else {
                long id = cursor.getLong(idColumn);
                long channelId = cursor.getLong(channelIdColumn);
                String workUUID = null;
                String channelCategory = cursor.isNull(channelCategoryColumn) ? null : cursor.getString(channelCategoryColumn);
                // Dates are stored as strings and parsed by DateConverter; a null column passes
                // null into toDate.
                Date cdate = DateConverter.toDate(cursor.isNull(cdateColumn) ? null : cursor.getString(cdateColumn));
                Date mdate = DateConverter.toDate(cursor.isNull(mdateColumn) ? null : cursor.getString(mdateColumn));
                String link = cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn);
                String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                String intro = cursor.isNull(introColumn) ? null : cursor.getString(introColumn);
                String content = cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn);
                String descr = cursor.isNull(descrColumn) ? null : cursor.getString(descrColumn);
                String authorId = cursor.isNull(authorIdColumn) ? null : cursor.getString(authorIdColumn);
                String authorName = cursor.isNull(authorNameColumn) ? null : cursor.getString(authorNameColumn);
                String media = cursor.isNull(mediaColumn) ? null : cursor.getString(mediaColumn);
                String meta = cursor.isNull(metaColumn) ? null : cursor.getString(metaColumn);
                // The two counts and sort stay null when their column is null rather than becoming
                // 0.
                Integer numberOfLikes = cursor.isNull(numberOfLikesColumn) ? null : Integer.valueOf(cursor.getInt(numberOfLikesColumn));
                Integer numberOfComments = cursor.isNull(numberOfCommentsColumn) ? null : Integer.valueOf(cursor.getInt(numberOfCommentsColumn));
                boolean liked;
                // liked and coverMedia are read as integers with no null check; any nonzero value,
                // for example 2, gives true.
                if (cursor.getInt(likedColumn) != 0) {
                    liked = true;
                } else {
                    liked = false;
                }
                Integer sort = cursor.isNull(sortColumn) ? null : Integer.valueOf(cursor.getInt(sortColumn));
                boolean coverMedia = cursor.getInt(coverMediaColumn) != 0;
                long sourceId = cursor.getLong(sourceIdColumn);
                String contentSpecTag = cursor.isNull(contentSpecTagColumn) ? null : cursor.getString(contentSpecTagColumn);
                if (!cursor.isNull(workUUIDColumn)) {
                    workUUID = cursor.getString(workUUIDColumn);
                }
                article2 = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);
            }
            // A null authorId, or an id with no list in the map, falls back to a new empty list,
            // so profiles is never null; tags and sources below fall back the same way.
            ArrayList orDefault = (cursor.isNull(authorIdColumn) ? null : (ArrayList) profilesByAuthor.getOrDefault(cursor.getString(authorIdColumn), null));
            if (orDefault == null) {
                orDefault = new ArrayList();
            }
            ArrayList tags = tagsByArticle.e(cursor.getLong(idColumn), null);
            if (tags == null) {
                tags = new ArrayList();
            }
            ArrayList sources = sourcesBySource.e(cursor.getLong(sourceIdColumn), null);
            if (sources == null) {
                sources = new ArrayList();
            }
            // The fields are assigned directly; the article may be null, but the three lists never
            // are.
            ArticleWithAuthors articleWithAuthors = new ArticleWithAuthors();
            articleWithAuthors.article = article2;
            articleWithAuthors.profiles = orDefault;
            articleWithAuthors.tagEntities = tags;
            articleWithAuthors.sources = sources;
            arrayList.add(articleWithAuthors);
        }
        return arrayList;
    }

    /**
     * The trailing names come from the factory and are passed up to the base class together with
     * the database and the query.
     */
    public ArticleDataSource(ArticleDataSourceFactory articleDataSourceFactory, l1.v_2 roomDatabase, androidx.room.RoomSQLiteQuery roomSQLiteQuery, String... strArr) {
        super(roomDatabase, roomSQLiteQuery, true, true, strArr);
        this.factory = articleDataSourceFactory;
    }
}
