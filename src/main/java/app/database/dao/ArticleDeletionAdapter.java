/*
 * Deletes one Article2 row matched by its id, channelId and channelCategory: createQuery supplies
 * the statement and bind fills its three placeholders from the entity in that same order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Article2;
import com.renmetix.androidcore.engine.database.CoreDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class ArticleDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public ArticleDeletionAdapter(CoreDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM `Article` WHERE `id` = ? AND `channelId` = ? AND `channelCategory` = ?";
    }
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity is cast without a check, so only Article2 instances may be passed; a null
        // channelCategory is bound as SQL NULL.
        Article2 article = (Article2) entity;
        statement.bindLong(1, article.getId());
        statement.bindLong(2, article.getChannelId());
        if (article.getChannelCategory() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, article.getChannelCategory());
        }
    }
}
