/*
 * Loads chat messages together with their sender profiles in two passes over one cursor. The first
 * pass gathers the distinct fromId values as keys of an ArrayMap, and fetchProfiles is then handed
 * that map. The second pass builds a ChatMessage per row and pairs it with the profile found under
 * its fromId. The read sits between dao.database.c() and a finally-guarded dao.database.l(), with
 * p() called after both passes. The same finally closes the cursor and releases the query, so an
 * instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import app.article.ChatMessage;
import app.article.ContactProfile;
import app.article.TagSource;

import app.content.MessageWithSender;

import dates.DateConverter;
import app.database.converter.EnumConverters;

import app.util3.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MessageWithSenderQuery implements Callable {
   public final MessageDaoImpl dao;
   public final androidx.room.RoomSQLiteQuery query;

   public MessageWithSenderQuery(MessageDaoImpl messageDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
      this.dao = messageDaoImpl;
      this.query = roomSQLiteQuery;
   }

   @Override
   public final Object call() {
      this.dao.database.c();

      ArrayList<MessageWithSender> list;
      try {
         Cursor cursor = o1.c_2.b(this.dao.database, this.query, true);

         try {
            int idIndex = o1.b_2.b(cursor, "id");
            int conversationIdIndex = o1.b_2.b(cursor, "conversationId");
            int fromIdIndex = o1.b_2.b(cursor, "fromId");
            int typeIndex = o1.b_2.b(cursor, "type");
            int cdateIndex = o1.b_2.b(cursor, "cdate");
            int messageIndex = o1.b_2.b(cursor, "message");
            int metaIndex = o1.b_2.b(cursor, "meta");
            int attachmentsIndex = o1.b_2.b(cursor, "attachments");
            int statusIndex = o1.b_2.b(cursor, "status");
            int workUuidIndex = o1.b_2.b(cursor, "workUUID");

            // first pass collects the sender ids so their profiles can be loaded in one go
            androidx.collection.ArrayMap<String, ContactProfile> profiles = new androidx.collection.ArrayMap<>();
            while (cursor.moveToNext()) {
               if (!cursor.isNull(fromIdIndex)) {
                  // The keys are sender ids with null values; a sender appearing in many rows is
                  // stored once, so rows from ids a, b, a give two keys.
                  profiles.put(cursor.getString(fromIdIndex), null);
               }
            }

            // This rewinds to before the first row; without it, the second loop's moveToNext would
            // return false at once and the list would stay empty.
            cursor.moveToPosition(-1);
            // The second pass reads whatever value fetchProfiles leaves under each key, and a key
            // still holding null gives that message a null sender.
            this.dao.fetchProfiles(profiles);
            list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
               ChatMessage chatMessage;
               // no message when every column of the row is null
               if (cursor.isNull(idIndex) && cursor.isNull(conversationIdIndex) && cursor.isNull(fromIdIndex) && cursor.isNull(typeIndex)
                     && cursor.isNull(cdateIndex) && cursor.isNull(messageIndex) && cursor.isNull(metaIndex) && cursor.isNull(attachmentsIndex)
                     && cursor.isNull(statusIndex) && cursor.isNull(workUuidIndex)) {
                  chatMessage = null;
               } else {
                  String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                  String fromId = cursor.isNull(fromIdIndex) ? null : cursor.getString(fromIdIndex);
                  // The enum, date and UUID columns pass through their converters, which receive
                  // null when the column is NULL.
                  TagSource type = EnumConverters.toTagSource(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                  Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                  String text = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                  String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                  String attachments = cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex);
                  // status is read as a primitive int with no null check, unlike the other message
                  // columns.
                  int status = cursor.getInt(statusIndex);
                  UUID workUuid = CommonUtils.toUuid(cursor.isNull(workUuidIndex) ? null : cursor.getString(workUuidIndex));
                  chatMessage = new ChatMessage(id, conversationId, fromId, type, cdate, text, meta, attachments, status, workUuid);
               }

               ContactProfile senderProfile;
               if (!cursor.isNull(fromIdIndex)) {
                  // Rows with the same fromId share the same profile object from the map, while a
                  // null fromId skips the lookup and leaves the sender null.
                  senderProfile = profiles.getOrDefault(cursor.getString(fromIdIndex), null);
               } else {
                  senderProfile = null;
               }

               // An item is added for every row, including rows whose message is null.
               MessageWithSender item = new MessageWithSender();
               item.message = chatMessage;
               item.setSenderProfile(senderProfile);
               list.add(item);
            }

            this.dao.database.p();
         } finally {
            cursor.close();
            // The query is released here, after the cursor is closed, so this instance cannot run
            // its query a second time.
            this.query.release();
         }
      } finally {
         this.dao.database.l();
      }

      return list;
   }
}
