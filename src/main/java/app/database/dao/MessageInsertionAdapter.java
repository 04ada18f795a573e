/*
 * Writes a ChatMessage into the Message table with INSERT OR REPLACE, so a row that clashes on a
 * key or unique column is replaced. bind fills the ten placeholders in the order of the column
 * list in createQuery, turning the type, date and work UUID into text and binding nulls as SQL
 * NULL.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ChatMessage;
import app.article.TagSource;
import dates.DateConverter;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import androidx.room.EntityInsertionAdapter;

import java.util.UUID;

public final class MessageInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ChatMessage chatMessage = (ChatMessage) entity;
        if (chatMessage.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, chatMessage.getId());
        }
        if (chatMessage.getConversationId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, chatMessage.getConversationId());
        }
        if (chatMessage.getFromId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, chatMessage.getFromId());
        }
        // Only the type's label string is stored, in column 4; a null label binds NULL.
        TagSource type = chatMessage.getType();
        String label = type.label;
        if (label == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, label);
        }
        // The date is stored as the string DateConverter.fromDate returns for it; a null result
        // binds NULL.
        String cdate = DateConverter.fromDate(chatMessage.getCdate());
        if (cdate == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, cdate);
        }
        if (chatMessage.getMessage() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, chatMessage.getMessage());
        }
        if (chatMessage.getMeta() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, chatMessage.getMeta());
        }
        if (chatMessage.getAttachments() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, chatMessage.getAttachments());
        }
        // status is always bound as an integer, including when it is zero.
        statement.bindLong(9, chatMessage.getStatus());
        UUID workUuid = chatMessage.getWorkUUID();
        String str = null;
        // A UUID is stored in its standard 36-character hyphenated text form, such as
        // 123e4567-e89b-12d3-a456-426614174000; a missing UUID binds NULL.
        if (workUuid != null) {
            str = workUuid.toString();
        }
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
    }

    public MessageInsertionAdapter(CoreDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // The column order here must match the bind indexes 1 to 10 above.
        return "INSERT OR REPLACE INTO `Message` (`id`,`conversationId`,`fromId`,`type`,`cdate`,`message`,`meta`,`attachments`,`status`,`workUUID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
