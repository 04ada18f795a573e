/*
 * Turns the rows of an article query into ArticleWithAuthors objects, each carrying its author
 * profiles, tags and sources. k makes two passes over the cursor. The first pass gathers the
 * distinct author ids, article ids and source ids into three maps of empty lists. The cursor is
 * then rewound and the factory's owner receives those maps, so the loaders must run between the
 * passes. The second pass builds one result per row and attaches the matching lists.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import app.content.ArticleWithAuthors;
import dates.DateConverter;

import java.util.ArrayList;
import java.util.Date;

public final class ArticleDetailQuery extends n1.a_2<ArticleWithAuthors> {
    /**
     * Gives k access to its owner, whose loadProfiles, loadTags and loadSources calls receive the
     * key maps built in k.
     */
    public final SearchResultDataSourceFactory factory;

    public ArticleDetailQuery(SearchResultDataSourceFactory dataSourceFactory, l1.v_2 roomDatabase, SupportSQLiteQuery supportSQLiteQuery, String... tables) {
        // LimitOffsetDataSource copies the query's SQL and arguments into its own pooled query.
        super(roomDatabase, supportSQLiteQuery, true, true, tables);
        this.factory = dataSourceFactory;
    }

    @Override
    public final ArrayList k(Cursor cursor) {
        // Column indexes are looked up by name once per cursor. The checks below treat -1 as a
        // column the query did not select, and such a column yields 0, false or null instead of a
        // read.
        int idIndex = o1.b_2.a(cursor, "id");
        int channelIdIndex = o1.b_2.a(cursor, "channelId");
        int channelCategoryIndex = o1.b_2.a(cursor, "channelCategory");
        int cdateIndex = o1.b_2.a(cursor, "cdate");
        int mdateIndex = o1.b_2.a(cursor, "mdate");
        int linkIndex = o1.b_2.a(cursor, "link");
        int titleIndex = o1.b_2.a(cursor, "title");
        int introIndex = o1.b_2.a(cursor, "intro");
        int contentIndex = o1.b_2.a(cursor, "content");
        int descrIndex = o1.b_2.a(cursor, "descr");
        int authorIdIndex = o1.b_2.a(cursor, "authorId");
        int authorNameIndex = o1.b_2.a(cursor, "authorName");
        int mediaIndex = o1.b_2.a(cursor, "media");
        int metaIndex = o1.b_2.a(cursor, "meta");
        int likesIndex = o1.b_2.a(cursor, "numberOfLikes");
        int commentsIndex = o1.b_2.a(cursor, "numberOfComments");
        int likedIndex = o1.b_2.a(cursor, "liked");
        int sortIndex = o1.b_2.a(cursor, "sort");
        int coverMediaIndex = o1.b_2.a(cursor, "coverMedia");
        int sourceIdIndex = o1.b_2.a(cursor, "sourceId");
        int contentSpecTagIndex = o1.b_2.a(cursor, "contentSpecTag");
        int workUuidIndex = o1.b_2.a(cursor, "workUUID");
        // One map per relation, each entry starting as an empty list: author profiles keyed by the
        // authorId string, tags keyed by the article id and sources keyed by sourceId. Rows
        // sharing a key share one entry, so three rows by one author create one list.
        androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> profilesByAuthor = new androidx.collection.ArrayMap<>();
        q.e_2<ArrayList<ArticleTag>> tagsByArticle = new q.e_2<>();
        q.e_2<ArrayList<Source>> sourcesById = new q.e_2<>();
        // Collect the keys of the related rows before loading them
        while (cursor.moveToNext()) {
            // A null authorId adds no key, so a row without an author gets no profiles entry and
            // later receives a fresh empty list.
            if (!cursor.isNull(authorIdIndex)) {
                String string = cursor.getString(authorIdIndex);
                // The list is created only when the key is new, so a duplicate key keeps the list
                // already stored rather than replacing it.
                if (((ArrayList) profilesByAuthor.getOrDefault(string, null)) == null) {
                    profilesByAuthor.put(string, new ArrayList<>());
                }
            }
            long id = cursor.getLong(idIndex);
            if (((ArrayList) tagsByArticle.e(id, null)) == null) {
                tagsByArticle.h(id, new ArrayList<>());
            }
            long sourceId = cursor.getLong(sourceIdIndex);
            if (((ArrayList) sourcesById.e(sourceId, null)) == null) {
                sourcesById.h(sourceId, new ArrayList<>());
            }
        }
        // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
        // Without it the cursor would already be past the end and the result would be an empty
        // list.
        cursor.moveToPosition(-1);
        // The loaders run after every key is known and before any result is built, and they
        // receive the same list objects that the second pass attaches to the results.
        this.factory.owner.loadProfiles(profilesByAuthor);
        this.factory.owner.loadTags(tagsByArticle);
        this.factory.owner.loadSources(sourcesById);
        // Sized from the row count, since exactly one result is added per row, including rows
        // whose article is null.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            ArticleWithAuthors articleWithAuthors = new ArticleWithAuthors();
            // No article when every article column is missing or null
            if ((idIndex == -1 || cursor.isNull(idIndex))
                    && (channelIdIndex == -1 || cursor.isNull(channelIdIndex))
                    && (channelCategoryIndex == -1 || cursor.isNull(channelCategoryIndex))
                    && (cdateIndex == -1 || cursor.isNull(cdateIndex))
                    && (mdateIndex == -1 || cursor.isNull(mdateIndex))
                    && (linkIndex == -1 || cursor.isNull(linkIndex))
                    && (titleIndex == -1 || cursor.isNull(titleIndex))
                    && (introIndex == -1 || cursor.isNull(introIndex))
                    && (contentIndex == -1 || cursor.isNull(contentIndex))
                    && (descrIndex == -1 || cursor.isNull(descrIndex))
                    && (authorIdIndex == -1 || cursor.isNull(authorIdIndex))
                    && (authorNameIndex == -1 || cursor.isNull(authorNameIndex))
                    && (mediaIndex == -1 || cursor.isNull(mediaIndex))
                    && (metaIndex == -1 || cursor.isNull(metaIndex))
                    && (likesIndex == -1 || cursor.isNull(likesIndex))
                    && (commentsIndex == -1 || cursor.isNull(commentsIndex))
                    && (likedIndex == -1 || cursor.isNull(likedIndex))
                    && (sortIndex == -1 || cursor.isNull(sortIndex))
                    && (coverMediaIndex == -1 || cursor.isNull(coverMediaIndex))
                    && (sourceIdIndex == -1 || cursor.isNull(sourceIdIndex))
                    && (contentSpecTagIndex == -1 || cursor.isNull(contentSpecTagIndex))
                    && (workUuidIndex == -1 || cursor.isNull(workUuidIndex))) {
                // The row still yields a result with a null article, and the profile, tag and
                // source lists are still attached below.
                articleWithAuthors.article = null;
            } else {
                // Stays 0 when the sourceId column was not selected.
                long sourceId = 0;
                long id = idIndex == -1 ? 0 : cursor.getLong(idIndex);
                long channelId = channelIdIndex == -1 ? 0 : cursor.getLong(channelIdIndex);
                String channelCategory = (channelCategoryIndex == -1 || cursor.isNull(channelCategoryIndex)) ? null : cursor.getString(channelCategoryIndex);
                // Dates are read as strings and converted by DateConverter. A missing column gives
                // null without calling the converter, while a null value is passed to it as null.
                Date cdate = cdateIndex == -1 ? null : DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                Date mdate = mdateIndex == -1 ? null : DateConverter.toDate(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));
                String link = (linkIndex == -1 || cursor.isNull(linkIndex)) ? null : cursor.getString(linkIndex);
                String title = (titleIndex == -1 || cursor.isNull(titleIndex)) ? null : cursor.getString(titleIndex);
                String intro = (introIndex == -1 || cursor.isNull(introIndex)) ? null : cursor.getString(introIndex);
                String content = (contentIndex == -1 || cursor.isNull(contentIndex)) ? null : cursor.getString(contentIndex);
                String descr = (descrIndex == -1 || cursor.isNull(descrIndex)) ? null : cursor.getString(descrIndex);
                String authorId = (authorIdIndex == -1 || cursor.isNull(authorIdIndex)) ? null : cursor.getString(authorIdIndex);
                String authorName = (authorNameIndex == -1 || cursor.isNull(authorNameIndex)) ? null : cursor.getString(authorNameIndex);
                String media = (mediaIndex == -1 || cursor.isNull(mediaIndex)) ? null : cursor.getString(mediaIndex);
                String meta = (metaIndex == -1 || cursor.isNull(metaIndex)) ? null : cursor.getString(metaIndex);
                Integer numberOfLikes = (likesIndex == -1 || cursor.isNull(likesIndex)) ? null : Integer.valueOf(cursor.getInt(likesIndex));
                Integer numberOfComments = (commentsIndex == -1 || cursor.isNull(commentsIndex)) ? null : Integer.valueOf(cursor.getInt(commentsIndex));
                // Booleans are stored as integers: any nonzero value such as 1 or 2 reads as true,
                // and a missing column reads as false.
                boolean liked = likedIndex == -1 ? false : cursor.getInt(likedIndex) != 0;
                Integer sort = (sortIndex == -1 || cursor.isNull(sortIndex)) ? null : Integer.valueOf(cursor.getInt(sortIndex));
                boolean coverMedia = coverMediaIndex == -1 ? false : cursor.getInt(coverMediaIndex) != 0;
                if (sourceIdIndex != -1) {
                    sourceId = cursor.getLong(sourceIdIndex);
                }
                // The constructor arguments follow the column order above, ending with
                // contentSpecTag and workUUID read inline.
                articleWithAuthors.article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, (contentSpecTagIndex == -1 || cursor.isNull(contentSpecTagIndex)) ? null : cursor.getString(contentSpecTagIndex), (workUuidIndex == -1 || cursor.isNull(workUuidIndex)) ? null : cursor.getString(workUuidIndex));
            }
            ArrayList<ContactProfile> profiles = null;
            if (!cursor.isNull(authorIdIndex)) {
                profiles = profilesByAuthor.getOrDefault(cursor.getString(authorIdIndex), null);
            }
            // An author with no loaded profiles, or a row without an author, still gets a non-null
            // list, so callers need not check for null.
            articleWithAuthors.profiles = profiles != null ? profiles : new ArrayList();
            // Tags are matched by the row's article id, the same key used in the first pass.
            ArrayList tags = (ArrayList) tagsByArticle.e(cursor.getLong(idIndex), null);
            articleWithAuthors.tagEntities = tags != null ? tags : new ArrayList();
            // Rows with the same sourceId receive the very same list object, so changing one
            // result's sources changes them for the others too.
            ArrayList sources = (ArrayList) sourcesById.e(cursor.getLong(sourceIdIndex), null);
            articleWithAuthors.sources = sources != null ? sources : new ArrayList();
            arrayList.add(articleWithAuthors);
        }
        return arrayList;
    }
}
