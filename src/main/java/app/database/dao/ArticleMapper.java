/*
 * Turns a cursor of article rows into ArticleWithAuthors objects, each holding an Article2 plus
 * its profile, tag and source lists. k walks the same cursor twice. The first pass gathers each
 * distinct authorId, article id and sourceId as keys in three maps. Those maps go to loadProfiles,
 * loadTags and loadSources on dao.dao. The second pass builds each article and reads its three
 * lists back by the same keys. The maps are local to one call, so nothing is shared between calls.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import app.content.ArticleWithAuthors;

import java.util.ArrayList;
import java.util.Date;

public final class ArticleMapper extends n1.a_2<ArticleWithAuthors> {
   /**
    * Holds the object whose dao field supplies the three loaders called between the two passes; it
    * is set once in the constructor.
    */
   public final ArticleDataSourceFactory2 dao;

   /**
    * Hands the database, query, two true flags and table names straight to the superclass; only
    * dao is kept in this class.
    */
   public ArticleMapper(ArticleDataSourceFactory2 dao,  l1.v_2 database,  androidx.room.RoomSQLiteQuery query, String... tables) {
      super(database, query, true,true, tables);
      this.dao = dao;
   }

   @Override
   public final ArrayList k(Cursor cursor) {
      // All 22 column positions are resolved once, before either pass, and both loops then read by
      // position instead of resolving a name for every row.
      int idIndex = o1.b_2.b(cursor, "id");
      int channelIdIndex = o1.b_2.b(cursor, "channelId");
      int channelCategoryIndex = o1.b_2.b(cursor, "channelCategory");
      int cdateIndex = o1.b_2.b(cursor, "cdate");
      int mdateIndex = o1.b_2.b(cursor, "mdate");
      int linkIndex = o1.b_2.b(cursor, "link");
      int titleIndex = o1.b_2.b(cursor, "title");
      int introIndex = o1.b_2.b(cursor, "intro");
      int contentIndex = o1.b_2.b(cursor, "content");
      int descrIndex = o1.b_2.b(cursor, "descr");
      int authorIdIndex = o1.b_2.b(cursor, "authorId");
      int authorNameIndex = o1.b_2.b(cursor, "authorName");
      int mediaIndex = o1.b_2.b(cursor, "media");
      int metaIndex = o1.b_2.b(cursor, "meta");
      int numberOfLikesIndex = o1.b_2.b(cursor, "numberOfLikes");
      int numberOfCommentsIndex = o1.b_2.b(cursor, "numberOfComments");
      int likedIndex = o1.b_2.b(cursor, "liked");
      int sortIndex = o1.b_2.b(cursor, "sort");
      int coverMediaIndex = o1.b_2.b(cursor, "coverMedia");
      int sourceIdIndex = o1.b_2.b(cursor, "sourceId");
      int contentSpecTagIndex = o1.b_2.b(cursor, "contentSpecTag");
      int workUuidIndex = o1.b_2.b(cursor, "workUUID");
      // Profiles are keyed by authorId string in an ArrayMap, while tags and sources are keyed by
      // long ids in q.e_2 instances; all three are filled only with keys in the first pass.
      androidx.collection.ArrayMap<String, ArrayList<ContactProfile>> profilesByAuthor = new androidx.collection.ArrayMap<>();
      q.e_2<ArrayList<ArticleTag>> tagsByArticle = new q.e_2<>();
      q.e_2<ArrayList<Source>> sourcesBySource = new q.e_2<>();

      // First pass collects the relation keys so related rows can be loaded in bulk.
      ArrayList articles;
      // The first pass builds no articles; it only records which keys the loaders must cover.
      while(cursor.moveToNext()) {
         // A NULL authorId adds no key, so that row later falls back to an empty profile list.
         if (!cursor.isNull(authorIdIndex)) {
            String authorId = cursor.getString(authorIdIndex);
            // Only the first row for an author creates a list; if two articles share author a1,
            // both rows map to the one list under a1, and the author is passed to the loader once.
            if ((ArrayList<ContactProfile>)profilesByAuthor.getOrDefault(authorId, null) == null) {
               ArrayList<ContactProfile> profiles = new ArrayList<ContactProfile>();
               profilesByAuthor.put(authorId, profiles);
            }
         }

         long articleId = cursor.getLong(idIndex);
         // Same rule for article ids: a repeated id reuses the list recorded for its first
         // occurrence.
         if ((ArrayList)tagsByArticle.e(articleId, null) == null) {
            tagsByArticle.h(articleId, new ArrayList());
         }

         // sourceId is read with getLong and no isNull check, unlike authorId.
         long sourceId = cursor.getLong(sourceIdIndex);
         if ((ArrayList)sourcesBySource.e(sourceId, null) == null) {
            sourcesBySource.h(sourceId, new ArrayList());
         }
      }

      // Rewinds to before the first row; without it the second loop's moveToNext would return
      // false at once and the result would be empty.
      cursor.moveToPosition(-1);
      // The loaders run only after every key is known and before any article is built, so each
      // relation is fetched for the whole result at once rather than row by row.
      dao.dao.loadProfiles(profilesByAuthor);
      dao.dao.loadTags(tagsByArticle);
      dao.dao.loadSources(sourcesBySource);
      // Presized to the row count because the second pass adds exactly one element per row.
      articles = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         Article2 article;
         // An Article2 is built unless every one of the 22 columns is NULL; a row of all NULLs
         // still yields an ArticleWithAuthors, but its article field is null.
         if (!cursor.isNull(idIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(channelCategoryIndex) || !cursor.isNull(cdateIndex) || !cursor.isNull(mdateIndex) || !cursor.isNull(linkIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(introIndex) || !cursor.isNull(contentIndex) || !cursor.isNull(descrIndex) || !cursor.isNull(authorIdIndex) || !cursor.isNull(authorNameIndex) || !cursor.isNull(mediaIndex) || !cursor.isNull(metaIndex) || !cursor.isNull(numberOfLikesIndex) || !cursor.isNull(numberOfCommentsIndex) || !cursor.isNull(likedIndex) || !cursor.isNull(sortIndex) || !cursor.isNull(coverMediaIndex) || !cursor.isNull(sourceIdIndex) || !cursor.isNull(contentSpecTagIndex) || !cursor.isNull(workUuidIndex)) {
            long id = cursor.getLong(idIndex);
            long channelId = cursor.getLong(channelIdIndex);
            String channelCategory;
            if (cursor.isNull(channelCategoryIndex)) {
               channelCategory = null;
            } else {
               channelCategory = cursor.getString(channelCategoryIndex);
            }

            // Both dates go through aj.b_2.l, which receives the column string or null when the
            // column is NULL.
            Date cdate = aj.b_2.l(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
            Date mdate = aj.b_2.l(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));

            String link;
            if (cursor.isNull(linkIndex)) {
               link = null;
            } else {
               link = cursor.getString(linkIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String intro;
            if (cursor.isNull(introIndex)) {
               intro = null;
            } else {
               intro = cursor.getString(introIndex);
            }

            String content;
            if (cursor.isNull(contentIndex)) {
               content = null;
            } else {
               content = cursor.getString(contentIndex);
            }

            String descr;
            if (cursor.isNull(descrIndex)) {
               descr = null;
            } else {
               descr = cursor.getString(descrIndex);
            }

            String authorId;
            if (cursor.isNull(authorIdIndex)) {
               authorId = null;
            } else {
               authorId = cursor.getString(authorIdIndex);
            }

            String authorName;
            if (cursor.isNull(authorNameIndex)) {
               authorName = null;
            } else {
               authorName = cursor.getString(authorNameIndex);
            }

            String media;
            if (cursor.isNull(mediaIndex)) {
               media = null;
            } else {
               media = cursor.getString(mediaIndex);
            }

            String meta;
            if (cursor.isNull(metaIndex)) {
               meta = null;
            } else {
               meta = cursor.getString(metaIndex);
            }

            // Boxed Integers keep a NULL count distinct from zero, which an int could not.
            Integer numberOfLikes;
            if (cursor.isNull(numberOfLikesIndex)) {
               numberOfLikes = null;
            } else {
               numberOfLikes = cursor.getInt(numberOfLikesIndex);
            }

            Integer numberOfComments;
            if (cursor.isNull(numberOfCommentsIndex)) {
               numberOfComments = null;
            } else {
               numberOfComments = cursor.getInt(numberOfCommentsIndex);
            }

            boolean liked;
            // liked is read with no isNull check; any non-zero value, say 2, yields true.
            if (cursor.getInt(likedIndex) != 0) {
               liked = true;
            } else {
               liked = false;
            }

            Integer sort;
            if (cursor.isNull(sortIndex)) {
               sort = null;
            } else {
               sort = cursor.getInt(sortIndex);
            }

            boolean coverMedia;
            if (cursor.getInt(coverMediaIndex) != 0) {
               coverMedia = true;
            } else {
               coverMedia = false;
            }

            // sourceId is a primitive long, so it cannot carry a NULL the way the boxed counts do.
            long sourceId = cursor.getLong(sourceIdIndex);
            String contentSpecTag;
            if (cursor.isNull(contentSpecTagIndex)) {
               contentSpecTag = null;
            } else {
               contentSpecTag = cursor.getString(contentSpecTagIndex);
            }

            String workUuid;
            if (cursor.isNull(workUuidIndex)) {
               workUuid = null;
            } else {
               workUuid = cursor.getString(workUuidIndex);
            }

            // Arguments follow the Article2 constructor's parameter order, so adding or reordering
            // a column means changing both this call and the index list above.
            article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUuid);
         } else {
            article = null;
         }

         ArrayList<ContactProfile> profiles;
         // Profiles are looked up by the same authorId string used as the key in the first pass.
         if (!cursor.isNull(authorIdIndex)) {
            profiles = profilesByAuthor.getOrDefault(cursor.getString(authorIdIndex), null);
         } else {
            profiles = null;
         }

         // Every result gets a non-null list, so callers can iterate profiles, tags and sources
         // without null checks.
         if (profiles == null) {
            profiles = new ArrayList<ContactProfile>();
         }

         // Tags are fetched by the row's article id, the key recorded in the first pass; a null
         // result falls back to a new empty list.
         ArrayList<ArticleTag> tags = (ArrayList<ArticleTag>)tagsByArticle.e(cursor.getLong(idIndex), null);
         if (tags == null) {
            tags = new ArrayList<ArticleTag>();
         }

         ArrayList<Source> sources = (ArrayList<Source>)sourcesBySource.e(cursor.getLong(sourceIdIndex), null);
         if (sources == null) {
            sources = new ArrayList<Source>();
         }

         // The wrapper is filled by direct field writes: article may be null, but the three lists
         // never are.
         ArticleWithAuthors articleWithAuthors = new ArticleWithAuthors();
         articleWithAuthors.article = article;
         articleWithAuthors.profiles = profiles;
         articleWithAuthors.tagEntities = tags;
         articleWithAuthors.sources = sources;

         articles.add(articleWithAuthors);
      }

      // One entry per cursor row in cursor order, including entries whose article is null.
      return articles;
   }
}
