/*
 * Loads one article together with its author profiles, tags and sources in a single database
 * transaction, and returns an ArticleWithAuthors, or null when the query yields no rows. call
 * first walks every row and records the author id, article id and source id of each row as map
 * entries holding empty lists. It passes those maps to the DAO's loadProfiles, loadTags and
 * loadSources, then builds the result from the first row alone, reading each related list back
 * from the maps by that row's keys. The cursor is closed and the query released when call
 * finishes, whether it returns or throws.
 */
package app.database.dao;

import android.database.Cursor;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class ArticleDetailLoader implements Callable {
   /**
    * Supplies the database for the transaction and the three related-row loads that take the key
    * maps.
    */
   public final ArticleDaoImpl dao;
   /**
    * Used for one run only, because call releases it in its finally block.
    */
   public final RoomSQLiteQuery query;

   public ArticleDetailLoader(ArticleDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }
   
   @Override
   public final Object call() {
      // The main query and the related loads share this transaction, so they all read the same
      // database state.
      this.dao.database.beginTransaction();

      ArticleWithAuthors result;
      try {
         Cursor cursor = DBUtil.query(this.dao.database, this.query, true);
         try {
            // Each lookup throws if the named column is missing, so the query must select all 22
            // columns.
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
            int workUUIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workUUID");
            // Keys are author id strings for profiles, article ids for tags and source ids for
            // sources, each mapped to a list.
            ArrayMap<String, ArrayList<ContactProfile>> profileMap = new ArrayMap<>();
            e_2<ArrayList<ArticleTag>> tagMap = new e_2<>();
            e_2<ArrayList<Source>> sourceMap = new e_2<>();

            // First pass: collect the keys of the related rows to load
            while(cursor.moveToNext()) {
               // Rows with a NULL author id add no profile key, so the map never holds a null key.
               if (!cursor.isNull(authorIdIndex)) {
                  String authorId = cursor.getString(authorIdIndex);
                  // A repeated key keeps its first list, so two rows by author "a" produce one
                  // entry.
                  if ((ArrayList)profileMap.getOrDefault(authorId, null) == null) {
                     profileMap.put(authorId, new ArrayList<>());
                  }
               }

               long articleId = cursor.getLong(idIndex);
               if ((ArrayList)tagMap.get(articleId, null) == null) {
                  tagMap.put(articleId, new ArrayList<>());
               }

               // Sources are keyed by the row's sourceId column, not by the article id.
               long sourceId = cursor.getLong(sourceIdIndex);
               if ((ArrayList)sourceMap.get(sourceId, null) == null) {
                  sourceMap.put(sourceId, new ArrayList<>());
               }
            }

            // Moves the cursor back to before the first row once the key pass has finished.
            cursor.moveToPosition(-1);
            // These loads must run before the result is built, because the lists attached below
            // are read from these same maps.
            this.dao.loadProfiles(profileMap);
            this.dao.loadTags(tagMap);
            this.dao.loadSources(sourceMap);
            // Only the first row becomes the result and any later rows are ignored; an empty
            // cursor gives a null result.
            if (cursor.moveToFirst()) {
               Article2 article;
               // The article is null only when all 22 columns are NULL, and the relation lists are
               // still attached in that case.
               if ((cursor.isNull(idIndex) && cursor.isNull(channelIdIndex) && cursor.isNull(channelCategoryIndex) && cursor.isNull(cdateIndex) && cursor.isNull(mdateIndex) && cursor.isNull(linkIndex) && cursor.isNull(titleIndex) && cursor.isNull(introIndex) && cursor.isNull(contentIndex) && cursor.isNull(descrIndex) && cursor.isNull(authorIdIndex) && cursor.isNull(authorNameIndex) && cursor.isNull(mediaIndex) && cursor.isNull(metaIndex) && cursor.isNull(numberOfLikesIndex) && cursor.isNull(numberOfCommentsIndex) && cursor.isNull(likedIndex) && cursor.isNull(sortIndex) && cursor.isNull(coverMediaIndex) && cursor.isNull(sourceIdIndex) && cursor.isNull(contentSpecTagIndex)) && cursor.isNull(workUUIDIndex)) {
                  article = null;
               } else {
                  long id = cursor.getLong(idIndex);
                  long channelId = cursor.getLong(channelIdIndex);
                  String channelCategory;
                  if (cursor.isNull(channelCategoryIndex)) {
                     channelCategory = null;
                  } else {
                     channelCategory = cursor.getString(channelCategoryIndex);
                  }

                  // dateValue is reused: it holds the cdate text and then the mdate text, and each
                  // is converted on its own.
                  String dateValue;
                  if (cursor.isNull(cdateIndex)) {
                     dateValue = null;
                  } else {
                     dateValue = cursor.getString(cdateIndex);
                  }

                  Date cdate = DateConverter.toDate(dateValue);
                  if (cursor.isNull(mdateIndex)) {
                     dateValue = null;
                  } else {
                     dateValue = cursor.getString(mdateIndex);
                  }

                  Date mdate = DateConverter.toDate(dateValue);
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

                  // Nullable counts stay as Integer, so a NULL column stays null instead of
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

                  boolean liked;
                  // Any nonzero value counts as true, for example 1 or 5 gives true and 0 gives
                  // false; this column gets no NULL check.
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

                  String workUUID;
                  if (cursor.isNull(workUUIDIndex)) {
                     workUUID = null;
                  } else {
                     workUUID = cursor.getString(workUUIDIndex);
                  }

                  article = new Article2(id, channelId, channelCategory, cdate, mdate, link, title, intro, content, descr, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);
               }

               // Profiles are looked up by the first row's author id and fall back to an empty
               // list, so result.profiles is never null.
               ArrayList profiles;
               if (!cursor.isNull(authorIdIndex)) {
                  profiles = (ArrayList)profileMap.getOrDefault(cursor.getString(authorIdIndex), null);
               } else {
                  profiles = null;
               }

               if (profiles == null) {
                  profiles = new ArrayList<>();
               }

               // Tags are looked up by the first row's article id and fall back to an empty list
               // when there is no entry.
               ArrayList tags = (ArrayList)tagMap.get(cursor.getLong(idIndex), null);
               if (tags == null) {
                  tags = new ArrayList<>();
               }

               ArrayList sources = (ArrayList)sourceMap.get(cursor.getLong(sourceIdIndex), null);
               if (sources == null) {
                  sources = new ArrayList<>();
               }

               result = new ArticleWithAuthors();
               result.article = article;
               result.profiles = profiles;
               result.tagEntities = tags;
               result.sources = sources;
            } else {
               result = null;
            }

            // The transaction is marked successful only after the whole result is built, so an
            // exception before this point ends it without success.
            this.dao.database.setTransactionSuccessful();
         } finally {
            cursor.close();
            // Releasing after close makes this loader single-use.
            this.query.release();
         }
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
