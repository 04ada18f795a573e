/*
 * Deletes a Message row matched by both its id and its conversationId, binding each from a
 * ChatMessage into the two placeholders in that order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.ChatMessage;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class MessageDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public MessageDeletionAdapter(CoreDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM `Message` WHERE `id` = ? AND `conversationId` = ?";
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be a ChatMessage or the cast throws; a null id or conversation id is
        // bound as SQL NULL rather than skipped, so placeholder positions never shift.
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
    }
}
