/*
 * Binds a ChatMessage into an UPDATE OR ABORT on the Message table. Placeholders 1 to 10 carry the
 * new column values in the order of the SET list. Placeholders 11 and 12 repeat id and
 * conversationId for the WHERE clause, so the row is found by the entity's own keys. Any change to
 * the column order in createQuery must be mirrored in bind.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ChatMessage;
import app.article.TagSource;
import dates.DateConverter;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity_) {
    final ChatMessage entity = (ChatMessage) entity_;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getConversationId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getConversationId());
    }
    if (entity.getFromId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFromId());
    }
    TagSource value = entity.getType();
    // Throws when getType returns null. A type whose label is null is stored as NULL.
    Intrinsics.checkNotNullParameter(value, "value");
    String enumCategory = value.label;
    if (enumCategory == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, enumCategory);
    }
    // enumCategory is reused for the date text from DateConverter.fromDate, and a null result
    // binds NULL at 5.
    enumCategory = DateConverter.fromDate(entity.getCdate());
    if (enumCategory == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, enumCategory);
    }
    if (entity.getMessage() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getMessage());
    }
    if (entity.getMeta() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getMeta());
    }
    if (entity.getAttachments() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getAttachments());
    }
    // status is bound as a number with no null branch.
    statement.bindLong(9, entity.getStatus());
    // The UUID is stored as its toString text, the 36-character hyphenated form.
    UUID workUUID = entity.getWorkUUID();
    String workUUIDValue;
    if (workUUID == null) {
      workUUIDValue = null;
    } else {
      workUUIDValue = workUUID.toString();
    }

    if (workUUIDValue == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, workUUIDValue);
    }

    // For example, id m1 in conversation c1 binds m1 and c1 at 1 and 2, and again at 11 and 12.
    if (entity.getId() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getId());
    }

    if (entity.getConversationId() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getConversationId());
    }
  }

  public MessageUpdateAdapter(CoreDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes SQLite stop and undo only this statement on a constraint violation.
    return "UPDATE OR ABORT `" + "Message"
        + "` SET `" + "id"
        + "` = ?,`" + "conversationId"
        + "` = ?,`" + "fromId"
        + "` = ?,`" + "type"
        + "` = ?,`" + "cdate"
        + "` = ?,`" + "message"
        + "` = ?,`" + "meta"
        + "` = ?,`" + "attachments"
        + "` = ?,`" + "status"
        +"` = ?,`" + "workUUID"
        +"` = ? WHERE `" + "id"
        + "` = ? AND `" + "conversationId" + "` = ?";
  }
}
