/*
 * Turns each page of comment rows for a Room LimitOffsetDataSource into CommentWithProfiles
 * objects, each a Comment2 with the profile list for its author uid. convertRows makes two passes
 * over the page cursor. The first collects distinct uids into a map of empty lists and passes it
 * to loadProfiles on the owner's database field. The second builds the comments and attaches each
 * uid's list. The profile map is rebuilt for every page, so profiles are loaded page by page, not
 * once for the whole list.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import app.article.Comment2;
import app.article.ContactProfile;
import app.content.CommentWithProfiles;
import dates.DateConverter;

public final class CommentListQuery extends LimitOffsetDataSource<CommentWithProfiles> {
   /**
    * Factory that created this source; only its database field is used here, for the bulk profile
    * load.
    */
   public final ProfileCommentDataSourceFactory owner;

   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // A missing column name throws before any row is read; all 13 names must appear in the
      // query's result.
      int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
      int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
      int channelCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCategory");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
      int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
      int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
      int metaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meta");
      int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
      int pendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
      ArrayMap<String, ArrayList<ContactProfile>> profilesByUid = new ArrayMap<>();

      // First pass: collect the author uids so their profiles can be loaded in bulk.
      String uid;
      while(cursor.moveToNext()) {
         if (!cursor.isNull(uidIndex)) {
            uid = cursor.getString(uidIndex);
            if (profilesByUid.getOrDefault(uid, null) == null) {
               profilesByUid.put(uid, new ArrayList<>());
            }
         }
      }

      // Rewinds so the conversion loop starts again at the first row of the page; without it no
      // comments would be built.
      cursor.moveToPosition(-1);
      this.owner.database.loadProfiles(profilesByUid);
      // Sized to the row count because each row adds exactly one CommentWithProfiles.
      ArrayList comments = new ArrayList(cursor.getCount());

      while(true) {
         while(cursor.moveToNext()) {
            Comment2 comment;
            // A Comment2 is built if any of the 13 columns is non-null. An all-NULL row still adds
            // a CommentWithProfiles, with a null comment and an empty profile list.
            if (!cursor.isNull(articleIdIndex) || !cursor.isNull(channelIdIndex) || !cursor.isNull(channelCategoryIndex) || !cursor.isNull(idIndex) || !cursor.isNull(parentIdIndex) || !cursor.isNull(cdateIndex) || !cursor.isNull(textIndex) || !cursor.isNull(uidIndex) || !cursor.isNull(authorIndex) || !cursor.isNull(deletedIndex) || !cursor.isNull(metaIndex) || !cursor.isNull(checksumIndex) || !cursor.isNull(pendingIndex)) {
               long articleId = cursor.getLong(articleIdIndex);
               long channelId = cursor.getLong(channelIdIndex);
               String channelCategory;
               if (cursor.isNull(channelCategoryIndex)) {
                  channelCategory = null;
               } else {
                  channelCategory = cursor.getString(channelCategoryIndex);
               }

               long id = cursor.getLong(idIndex);
               // parent_id is read into a boxed Long, so a NULL parent stays null instead of
               // reading as 0.
               Long parentId;
               if (cursor.isNull(parentIdIndex)) {
                  parentId = null;
               } else {
                  parentId = cursor.getLong(parentIdIndex);
               }

               Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
               String text;
               if (cursor.isNull(textIndex)) {
                  text = null;
               } else {
                  text = cursor.getString(textIndex);
               }

               // Reuses the uid variable from the key pass; at this point it holds only this row's
               // value.
               if (cursor.isNull(uidIndex)) {
                  uid = null;
               } else {
                  uid = cursor.getString(uidIndex);
               }

               String author;
               if (cursor.isNull(authorIndex)) {
                  author = null;
               } else {
                  author = cursor.getString(authorIndex);
               }

               // deleted has no null check, and pending below works the same way: nonzero is true
               // and zero is false.
               boolean deleted;
               if (cursor.getInt(deletedIndex) != 0) {
                  deleted = true;
               } else {
                  deleted = false;
               }

               String meta;
               if (cursor.isNull(metaIndex)) {
                  meta = null;
               } else {
                  meta = cursor.getString(metaIndex);
               }

               String checksum;
               if (cursor.isNull(checksumIndex)) {
                  checksum = null;
               } else {
                  checksum = cursor.getString(checksumIndex);
               }

               boolean pending;
               if (cursor.getInt(pendingIndex) != 0) {
                  pending = true;
               } else {
                  pending = false;
               }

               comment = new Comment2(articleId, channelId, channelCategory, id, parentId, cdate, text, uid, author, deleted, meta, checksum, pending);
            } else {
               comment = null;
            }

            ArrayList<ContactProfile> foundProfiles;
            ArrayList<ContactProfile> profiles;
            // A NULL uid, or one with no map entry, gets a new empty list, so every
            // CommentWithProfiles has a non-null profiles list.
            if (cursor.isNull(uidIndex)) {
               foundProfiles = null;
            } else {
               foundProfiles = profilesByUid.getOrDefault(cursor.getString(uidIndex), null);
            }

            if (foundProfiles == null) {
               profiles = new ArrayList<>();
            } else {
               profiles = foundProfiles;
            }

            CommentWithProfiles commentWithProfiles = new CommentWithProfiles();
            commentWithProfiles.comment = comment;
            commentWithProfiles.profiles = profiles;
            comments.add(commentWithProfiles);
         }

         // Returned the first time the inner loop ends, which is when the cursor runs out of rows.
         return comments;
      }
   }

   /**
    * The first true asks the base class to run its loads inside a transaction, and the second to
    * register its table observer right away. A change to any of the listed tables invalidates this
    * data source.
    */
   public CommentListQuery(ProfileCommentDataSourceFactory owner, RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      super(database, query, true, true, tables);
      this.owner = owner;
   }
}
