/*
 * Reads at most one conversation. call runs the query in a transaction and maps the first row to a
 * Conversation2, or returns null when there are no rows. NULL text columns become null, the type
 * string goes through ConversationTypeConverter.toTagAudience and the four date strings through
 * DateConverter.toDate. The three flag columns become booleans. call closes its cursor but does
 * not release the query, so one instance can be called more than once; finalize releases the
 * query.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.article.Conversation2;
import app.article.TagAudience;
import dates.DateConverter;
import app.database.converter.ConversationTypeConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class ConversationLoader implements Callable {
   public final ConversationDao dao;
   public final RoomSQLiteQuery query;
   
   public ConversationLoader(ConversationDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }
   
   /**
    * Runs only when the garbage collector finalizes this loader, so when the query is released
    * depends on the collector.
    */
   @Override
   public final void finalize() {
      this.query.release();
   }
   
   @Override
   public final Object call() {
      // The transaction starts before the query runs and ends in the outer finally, so it is
      // closed even when the query or a column lookup throws.
      this.dao.database.beginTransaction();

      try {
         Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int cdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cdate");
            int mdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mdate");
            int latestMessageDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageDate");
            int lastSeenMsgDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeenMsgDate");
            int numberOfNewMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfNewMessages");
            int propertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "properties");
            int profileCollectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileCollectionId");
            int autoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto");
            int isRemovedByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemovedByUser");
            int isArchivedByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isArchivedByUser");
            Conversation2 conversation;
            // Only the first row is mapped and any further rows are ignored.
            if (cursor.moveToFirst()) {
               String id;
               if (cursor.isNull(idIndex)) {
                  id = null;
               } else {
                  id = cursor.getString(idIndex);
               }

               String typeValue;
               if (cursor.isNull(typeIndex)) {
                  typeValue = null;
               } else {
                  typeValue = cursor.getString(typeIndex);
               }

               // typeValue may be null here when the type column is NULL.
               TagAudience type = ConversationTypeConverter.toTagAudience(typeValue);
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
               if (cursor.isNull(latestMessageDateIndex)) {
                  dateValue = null;
               } else {
                  dateValue = cursor.getString(latestMessageDateIndex);
               }

               Date latestMessageDate = DateConverter.toDate(dateValue);
               if (cursor.isNull(lastSeenMsgDateIndex)) {
                  dateValue = null;
               } else {
                  dateValue = cursor.getString(lastSeenMsgDateIndex);
               }

               Date lastSeenMsgDate = DateConverter.toDate(dateValue);
               // Unlike the text columns, the count and profileCollectionId are read with no NULL
               // check.
               int numberOfNewMessages = cursor.getInt(numberOfNewMessagesIndex);
               String properties;
               if (cursor.isNull(propertiesIndex)) {
                  properties = null;
               } else {
                  properties = cursor.getString(propertiesIndex);
               }

               long profileCollectionId = cursor.getLong(profileCollectionIdIndex);
               boolean auto;
               // A nonzero column gives true, so 1 maps to true and 0 to false.
               if (cursor.getInt(autoIndex) != 0) {
                  auto = true;
               } else {
                  auto = false;
               }

               boolean removedByUser;
               if (cursor.getInt(isRemovedByUserIndex) != 0) {
                  removedByUser = true;
               } else {
                  removedByUser = false;
               }

               boolean archivedByUser;
               if (cursor.getInt(isArchivedByUserIndex) != 0) {
                  archivedByUser = true;
               } else {
                  archivedByUser = false;
               }

               conversation = new Conversation2(id, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, profileCollectionId, auto, removedByUser, archivedByUser);
            } else {
               conversation = null;
            }

            // The return value is computed first; then the cursor is closed and then the
            // transaction is ended, in that order.
            this.dao.database.setTransactionSuccessful();
            return conversation;
         } finally {
            cursor.close();
         }
      } finally {
         this.dao.database.endTransaction();
      }

   }
}
