package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.article.Conversation2;
import app.article.TagAudience;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import dates.DateConverter;
import app.database.converter.ConversationTypeConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes rows of the conversation table. One-shot reads each run in their own
 * transaction and finish through the continuation. The observe methods are tied to the
 * conversation table.
 */
public final class ConversationDao implements ChannelDao2 {
   public final l1.v_2 database;
   public final ConversationInserter insertionAdapter;
   public final ConversationUpdateAdapter updateAdapter;

   public ConversationDao(CoreDatabase database) {
      this.database = database;
      this.insertionAdapter = new ConversationInserter(database);
      new AtomicBoolean(false);
      this.updateAdapter = new ConversationUpdateAdapter(database);
   }

   @Override
   public final Object deleteAll(final List<Conversation2> conversations, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return b8.f_2.e(this.database, new Callable() {
         @Override
         public final Object call() {
            StringBuilder sql = new StringBuilder("DELETE FROM conversation WHERE id IN (");
            androidx.fragment.app.w0_2.f(conversations.size(), sql);
            sql.append(")");
            androidx.sqlite.db.SupportSQLiteStatement statement = database.e(sql.toString());
            int index = 1;
            for (Conversation2 conversation : conversations) {
               statement.bindString(index, conversation.getId());
               index++;
            }
            database.c();
            try {
               statement.executeUpdateDelete();
               database.p();
               return kotlin.Unit.INSTANCE;
            } finally {
               database.l();
            }
         }
      }, continuation);
   }

   @Override
   public final Object hasChannel(String id, kotlin.coroutines.Continuation<? super Boolean> continuation) {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT EXISTS (SELECT * FROM conversation WHERE id = ?)");
      query.bindString(1, id);
      CancellationSignal signal = new CancellationSignal();
      return b8.f_2.f(this.database, true, signal, new Callable() {
         @Override
         public final Object call() {
            // c() begins, p() marks successful and l() ends the transaction
            database.c();
            Boolean exists;
            try {
               exists = null;
               Cursor cursor = o1.c_2.b(database, query, false);
               try {
                  if (cursor.moveToFirst()) {
                     Integer value;
                     if (cursor.isNull(0)) {
                        value = null;
                     } else {
                        value = cursor.getInt(0);
                     }
                     if (value != null) {
                        exists = value.intValue() != 0;
                     }
                  }
                  // p() is reached only after the cursor has been read. If reading throws, the
                  // transaction is never marked successful, and l() ends it unmarked.
                  database.p();
               } finally {
                  // The cursor is closed and i() is called in finally, so both run on success and
                  // on failure, and before l() ends the transaction.
                  cursor.close();
                  query.release();
               }
            } finally {
               database.l();
            }
            return exists;
         }
      }, continuation);
   }

   @Override
   public final Object getAll(kotlin.coroutines.Continuation continuation) {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `conversation`.`id` AS `id`, `conversation`.`type` AS `type`, `conversation`.`cdate` AS `cdate`, `conversation`.`mdate` AS `mdate`, `conversation`.`latestMessageDate` AS `latestMessageDate`, `conversation`.`lastSeenMsgDate` AS `lastSeenMsgDate`, `conversation`.`numberOfNewMessages` AS `numberOfNewMessages`, `conversation`.`properties` AS `properties`, `conversation`.`profileCollectionId` AS `profileCollectionId`, `conversation`.`auto` AS `auto`, `conversation`.`isRemovedByUser` AS `isRemovedByUser`, `conversation`.`isArchivedByUser` AS `isArchivedByUser` FROM conversation");
      CancellationSignal signal = new CancellationSignal();
      return b8.f_2.f(this.database, true, signal, new ChannelListCallable(this, query), continuation);
   }

   @Override
   public final Object deleteFilteredChannels(kotlin.coroutines.Continuation continuation) {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM conversation WHERE type=?");
      query.bindString(1, "personal");
      CancellationSignal signal = new CancellationSignal();
      return b8.f_2.f(this.database, true, signal, new ConversationListCallable(this, query), continuation);
   }

   @Override
   public final Object findChannel(String id, kotlin.coroutines.Continuation<? super Conversation2> continuation) {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM conversation WHERE id = ?");
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      CancellationSignal signal = new CancellationSignal();
      return b8.f_2.f(this.database, true, signal, new Callable() {
         @Override
         public final Object call() {
            database.c();
            Object result;
            try {
               String properties = null;
               result = null;
               Cursor cursor = o1.c_2.b(database, query, false);
               try {
                  int idIndex = o1.b_2.b(cursor, "id");
                  int typeIndex = o1.b_2.b(cursor, "type");
                  int cdateIndex = o1.b_2.b(cursor, "cdate");
                  int mdateIndex = o1.b_2.b(cursor, "mdate");
                  int latestMessageDateIndex = o1.b_2.b(cursor, "latestMessageDate");
                  int lastSeenMsgDateIndex = o1.b_2.b(cursor, "lastSeenMsgDate");
                  int numberOfNewMessagesIndex = o1.b_2.b(cursor, "numberOfNewMessages");
                  int propertiesIndex = o1.b_2.b(cursor, "properties");
                  int profileCollectionIdIndex = o1.b_2.b(cursor, "profileCollectionId");
                  int autoIndex = o1.b_2.b(cursor, "auto");
                  int isRemovedByUserIndex = o1.b_2.b(cursor, "isRemovedByUser");
                  int isArchivedByUserIndex = o1.b_2.b(cursor, "isArchivedByUser");
                  // Only the first row is mapped. Any further rows are ignored.
                  if (cursor.moveToFirst()) {
                     String conversationId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                     TagAudience type = ConversationTypeConverter.toTagAudience(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                     Date cdate = DateConverter.toDate(cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex));
                     Date mdate = DateConverter.toDate(cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex));
                     Date latestMessageDate = DateConverter.toDate(cursor.isNull(latestMessageDateIndex) ? null : cursor.getString(latestMessageDateIndex));
                     Date lastSeenMsgDate = DateConverter.toDate(cursor.isNull(lastSeenMsgDateIndex) ? null : cursor.getString(lastSeenMsgDateIndex));
                     // numberOfNewMessages, profileCollectionId and the three flags are read
                     // without a null check, unlike the text and date columns.
                     int numberOfNewMessages = cursor.getInt(numberOfNewMessagesIndex);
                     if (!cursor.isNull(propertiesIndex)) {
                        properties = cursor.getString(propertiesIndex);
                     }
                     long profileCollectionId = cursor.getLong(profileCollectionIdIndex);
                     // Flags are stored as integers, and any nonzero value reads as true.
                     boolean auto = cursor.getInt(autoIndex) != 0;
                     boolean isRemovedByUser = cursor.getInt(isRemovedByUserIndex) != 0;
                     boolean isArchivedByUser = cursor.getInt(isArchivedByUserIndex) != 0;
                     result = new Conversation2(conversationId, type, cdate, mdate, latestMessageDate, lastSeenMsgDate, numberOfNewMessages, properties, profileCollectionId, auto, isRemovedByUser, isArchivedByUser);
                  }
                  database.p();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               database.l();
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public final androidx.room.RoomTrackingLiveData observeChannels() {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `conversation`.`id` AS `id`, `conversation`.`type` AS `type`, `conversation`.`cdate` AS `cdate`, `conversation`.`mdate` AS `mdate`, `conversation`.`latestMessageDate` AS `latestMessageDate`, `conversation`.`lastSeenMsgDate` AS `lastSeenMsgDate`, `conversation`.`numberOfNewMessages` AS `numberOfNewMessages`, `conversation`.`properties` AS `properties`, `conversation`.`profileCollectionId` AS `profileCollectionId`, `conversation`.`auto` AS `auto`, `conversation`.`isRemovedByUser` AS `isRemovedByUser`, `conversation`.`isArchivedByUser` AS `isArchivedByUser` FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=0 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC LIMIT 1");
      // live data re-queried whenever the conversation table changes
      return this.database.e.b(new String[]{"conversation"}, true, new ProfileLoader(this, query));
   }

   @Override
   public final androidx.room.RoomTrackingLiveData observeChannelIds() {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `conversation`.`id` AS `id`, `conversation`.`type` AS `type`, `conversation`.`cdate` AS `cdate`, `conversation`.`mdate` AS `mdate`, `conversation`.`latestMessageDate` AS `latestMessageDate`, `conversation`.`lastSeenMsgDate` AS `lastSeenMsgDate`, `conversation`.`numberOfNewMessages` AS `numberOfNewMessages`, `conversation`.`properties` AS `properties`, `conversation`.`profileCollectionId` AS `profileCollectionId`, `conversation`.`auto` AS `auto`, `conversation`.`isRemovedByUser` AS `isRemovedByUser`, `conversation`.`isArchivedByUser` AS `isArchivedByUser` FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC LIMIT 1");
      return this.database.e.b(new String[]{"conversation"}, true, new SingleArticleQuery(this, query));
   }

   @Override
   public final androidx.room.RoomTrackingLiveData observeComments() {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT SUM(numberOfNewMessages) FROM conversation");
      return this.database.e.b(new String[]{"conversation"}, true, new IntValueQueryAlt(this, query));
   }

   @Override
   public final androidx.room.RoomTrackingLiveData observeChannelsByCategory(String id) {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM conversation WHERE id = ?");
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      return this.database.e.b(new String[]{"conversation"}, true, new ConversationLoader(this, query));
   }

   @Override
   public final Object insertChannels(List<Conversation2> conversations, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return b8.f_2.e(this.database, new Callable() {
         @Override
         public final Object call() {
            database.c();
            try {
               insertionAdapter.insert(conversations);
               database.p();
               return kotlin.Unit.INSTANCE;
            } finally {
               database.l();
            }
         }
      }, continuation);
   }

   @Override
   public final Object updateChannels(List<Conversation2> conversations, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return b8.f_2.e(this.database, new Callable() {
         @Override
         public final Object call() {
            database.c();
            try {
               updateAdapter.f(conversations);
               database.p();
               return kotlin.Unit.INSTANCE;
            } finally {
               database.l();
            }
         }
      }, continuation);
   }

   @Override
   public final ConversationPagingFactory allConversations() {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `conversation`.`id` AS `id`, `conversation`.`type` AS `type`, `conversation`.`cdate` AS `cdate`, `conversation`.`mdate` AS `mdate`, `conversation`.`latestMessageDate` AS `latestMessageDate`, `conversation`.`lastSeenMsgDate` AS `lastSeenMsgDate`, `conversation`.`numberOfNewMessages` AS `numberOfNewMessages`, `conversation`.`properties` AS `properties`, `conversation`.`profileCollectionId` AS `profileCollectionId`, `conversation`.`auto` AS `auto`, `conversation`.`isRemovedByUser` AS `isRemovedByUser`, `conversation`.`isArchivedByUser` AS `isArchivedByUser` FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC");
      return new ConversationPagingFactory(this, query);
   }

   @Override
   public final ConversationDataSourceFactory unarchivedConversations() {
      androidx.room.RoomSQLiteQuery query = l1.b0_2.d(0, "SELECT `conversation`.`id` AS `id`, `conversation`.`type` AS `type`, `conversation`.`cdate` AS `cdate`, `conversation`.`mdate` AS `mdate`, `conversation`.`latestMessageDate` AS `latestMessageDate`, `conversation`.`lastSeenMsgDate` AS `lastSeenMsgDate`, `conversation`.`numberOfNewMessages` AS `numberOfNewMessages`, `conversation`.`properties` AS `properties`, `conversation`.`profileCollectionId` AS `profileCollectionId`, `conversation`.`auto` AS `auto`, `conversation`.`isRemovedByUser` AS `isRemovedByUser`, `conversation`.`isArchivedByUser` AS `isArchivedByUser` FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=0 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC");
      return new ConversationDataSourceFactory(this, query);
   }

   @Override
   public final Object insertChannel(Conversation2 conversation, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      return b8.f_2.e(this.database, new Callable() {
         @Override
         public final Object call() {
            database.c();
            try {
               updateAdapter.e(conversation);
               database.p();
               return kotlin.Unit.INSTANCE;
            } finally {
               database.l();
            }
         }
      }, continuation);
   }
}
