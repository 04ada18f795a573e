/*
 * Binds a Conversation2 into an INSERT OR REPLACE over the twelve columns of the Conversation
 * table, so writing a conversation whose key already exists replaces the stored row. bind fills
 * the placeholders in column order. The id, the type label and properties go in as text or NULL,
 * and the four dates go through DateConverter.fromDate. The count and the collection id go in as
 * longs, and the three flags as 1 or 0.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Conversation2;
import app.article.TagAudience;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import dates.DateConverter;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationInserter extends EntityInsertionAdapter {
   public ConversationInserter(CoreDatabase database) {
      super(database);
   }
   
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `Conversation` (`id`,`type`,`cdate`,`mdate`,`latestMessageDate`,`lastSeenMsgDate`,`numberOfNewMessages`,`properties`,`profileCollectionId`,`auto`,`isRemovedByUser`,`isArchivedByUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }
   
   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      Conversation2 conversation = (Conversation2)value;
      if (conversation.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, conversation.getId());
      }

      TagAudience type = conversation.getType();
      // Throws when the conversation's type is null, before anything is read from it.
      Intrinsics.checkNotNullParameter(type, "value");
      // The value parameter is reused as a scratch holder, first for the type label and then for
      // each date string, and is cast back to String when bound.
      value = type.label;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, (String)value);
      }

      value = DateConverter.fromDate(conversation.getCdate());
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, (String)value);
      }

      value = DateConverter.fromDate(conversation.getMdate());
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, (String)value);
      }

      value = DateConverter.fromDate(conversation.getLatestMessageDate());
      if (value == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, (String)value);
      }

      value = DateConverter.fromDate(conversation.getLastSeenMsgDate());
      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, (String)value);
      }

      // The count and profileCollectionId are primitives, so they always bind as numbers and never
      // as NULL.
      statement.bindLong(7, (long)conversation.getNumberOfNewMessages());
      if (conversation.getProperties() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, conversation.getProperties());
      }

      statement.bindLong(9, conversation.getProfileCollectionId());
      // flag is reused for auto, isRemovedByUser and isArchivedByUser; for example an archived
      // conversation binds 1 at position 12.
      long flag;
      if (conversation.getAuto()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(10, flag);
      if (conversation.isRemovedByUser()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(11, flag);
      if (conversation.isArchivedByUser()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(12, flag);
   }
}
