/*
 * Runs a Room query for article rows inside a database transaction and returns one
 * ArticleWithAuthors per row, each holding the row's Article2 plus lists of profiles, tags and
 * sources. call() walks the cursor twice. The first pass gathers distinct author ids, article ids
 * and source ids into three maps of empty lists. The DAO's loadProfiles, loadTags and loadSources
 * are then given those maps, and the second pass builds each article and looks up its lists by the
 * same keys. The query object is released only in finalize, so call() can be run more than once.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;
import q.e_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.article.Article2;
import app.article.ArticleTag;
import app.article.ContactProfile;
import app.article.Source;
import app.content.ArticleWithAuthors;
import dates.DateConverter;

public final class ArticleWithRelationsQuery implements Callable {
   /**
    * DAO that supplies the database for the transaction and the three relation loaders, which are
    * called between the two cursor passes.
    */
   public final ArticleDaoImpl dao;
   public final RoomSQLiteQuery query;

   public ArticleWithRelationsQuery(ArticleDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // One transaction covers the main query and the three relation loads, so all of them read
      // the same database state. It is marked successful only after every row is converted. If
      // anything throws first, the outer finally ends it without that mark.
      this.dao.database.beginTransaction();

      ArrayList articles;
      try {
         // The flag is true here, where the rows are walked twice; the single-pass readers in this
         // package pass false.
         Cursor cursor = DBUtil.query(this.dao.database, this.query, true);

         try {
            // Columns are found by name, so the query may list them in any order. All 22 names
            // must be present, or getColumnIndexOrThrow throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            int channelCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCategory");
            int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
            int mdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mdate");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int introIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intro");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int descrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descr");
            int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
            int authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
            int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
            int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
            int numberOfLikesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfLikes");
            int numberOfCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfComments");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            int coverMediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverMedia");
            int sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            int contentSpecTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentSpecTag");
            int workUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workUUID");
            // Maps an author id to its profile list; ArrayMap keeps one entry per distinct string
            // id.
            ArrayMap<String, ArrayList<ContactProfile>> profilesByAuthor = new ArrayMap<>();
            // Keyed by the long article id; each value starts as an empty list and is filled, if
            // at all, by loadTags.
            e_2<ArrayList<ArticleTag>> tagsByArticle = new e_2<>();
            e_2<ArrayList<Source>> sourcesById = new e_2<>();

            // First pass: collect the relation keys so the related rows can be loaded in bulk.
            while(cursor.moveToNext()) {
               if (!cursor.isNull(authorIdIndex)) {
                  String authorId = cursor.getString(authorIdIndex);
                  // The null check keeps one list per key. Rows with author ids a, a and b leave
                  // two entries, and the second a does not replace the list already stored.
                  if (profilesByAuthor.getOrDefault(authorId, null) == null) {
                     profilesByAuthor.put(authorId, new ArrayList<>());
                  }
               }

               long id = cursor.getLong(idIndex);
               if (tagsByArticle.get(id, null) == null) {
                  tagsByArticle.put(id, new ArrayList<>());
               }

               long sourceId = cursor.getLong(sourceIdIndex);
               if (sourcesById.get(sourceId, null) == null) {
                  sourcesById.put(sourceId, new ArrayList<>());
               }
            }

            // Rewinds to before the first row so the second loop's first moveToNext lands on row
            // 0; without it the second loop would see no rows.
            cursor.moveToPosition(-1);
            // The loaders run after the key pass and before any wrapper is built. Each
            // ArticleWithAuthors therefore gets the same list objects these maps hold once loading
            // is done.
            this.dao.loadProfiles(profilesByAuthor);
            this.dao.loadTags(tagsByArticle);
            this.dao.loadSources(sourcesById);
            // Sized to the row count because every row adds exactly one wrapper, including rows
            // whose article ends up null.
            articles = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               Article2 article;
               // An Article2 is built if at least one of the 22 columns is non-null. A row where
               // all 22 are NULL gives a wrapper with a null article, but its three lists are
               // still set.
               if (!cursor.isNull(idIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(channelCategoryIndex) || !cursor.isNull(cdateIndex) || !cursor.isNull(mdateIndex) || !cursor.isNull(linkIndex) || !cursor.isNull(titleIndex) || !cursor.isNull(introIndex) || !cursor.isNull(contentIndex) || !cursor.isNull(descrIndex) || !cursor.isNull(authorIdIndex) || !cursor.isNull(authorNameIndex) || !cursor.isNull(mediaIndex) || !cursor.isNull(metaIndex) || !cursor.isNull(numberOfLikesIndex) || !cursor.isNull(numberOfCommentsIndex) || !cursor.isNull(likedIndex) || !cursor.isNull(sortIndex) || !cursor.isNull(coverMediaIndex) || !cursor.isNull(sourceIdIndex) || !cursor.isNull(contentSpecTagIndex) || !cursor.isNull(workUuidIndex)) {
                  long id = cursor.getLong(idIndex);
                  long channelId = cursor.getLong(channelIdIndex);
                  String channelCategory;
                  if (cursor.isNull(channelCategoryIndex)) {
                     channelCategory = null;
                  } else {
                     channelCategory = cursor.getString(channelCategoryIndex);
                  }

                  // Date columns are read as strings and passed to DateConverter, with null passed
                  // for a NULL column.
                  Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                  Date mdate = DateConverter.toDate(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));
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

                  // Counts and sort are boxed Integers, so a NULL column stays null instead of
                  // becoming 0.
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

                  // liked has no null check, and coverMedia below works the same way: any nonzero
                  // stored integer is true and zero is false.
                  boolean liked;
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

                  article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUuid);
               } else {
                  article = null;
               }

               // Profiles are looked up by author id; a NULL id, or one with no entry, gets a new
               // empty list.
               ArrayList<ContactProfile> profiles;
               if (cursor.isNull(authorIdIndex)) {
                  profiles = null;
               } else {
                  profiles = profilesByAuthor.getOrDefault(cursor.getString(authorIdIndex), null);
               }

               if (profiles == null) {
                  profiles = new ArrayList<>();
               }

               // Tags and sources are looked up with the same getLong reads used in the key pass,
               // so each row finds the list made for its key. The empty-list fallbacks mean no
               // wrapper ever holds a null list.
               ArrayList tags = tagsByArticle.get(cursor.getLong(idIndex), null);
               if (tags == null) {
                  tags = new ArrayList<>();
               }

               ArrayList sources = sourcesById.get(cursor.getLong(sourceIdIndex), null);
               if (sources == null) {
                  sources = new ArrayList<>();
               }

               ArticleWithAuthors articleWithAuthors = new ArticleWithAuthors();
               articleWithAuthors.article = article;
               articleWithAuthors.profiles = profiles;
               articleWithAuthors.tagEntities = tags;
               articleWithAuthors.sources = sources;
               articles.add(articleWithAuthors);
            }

            // Reached only after the cursor is fully converted; an exception anywhere above skips
            // it, and the transaction ends unmarked.
            this.dao.database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.database.endTransaction();
      }

      return articles;
   }

   /**
    * Releasing the query here rather than in call() keeps the RoomSQLiteQuery usable for every run
    * of call() until this object is collected.
    */
   @Override
   public final void finalize() {
      this.query.release();
   }
}
