/*
 * Deletes one Comment row matched by a four-part key: id, articleId, channelId and
 * channelCategory. bind fills the four placeholders in that order from a Comment2.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.Comment2;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CommentDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CommentDeleteAdapter(CoreDatabase coreDatabase) {
        super(coreDatabase);
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `Comment` WHERE `id` = ? AND `articleId` = ? AND `channelId` = ? AND `channelCategory` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        Comment2 comment2 = (Comment2) entity;
        supportSQLiteStatement.bindLong(1, comment2.getId());
        supportSQLiteStatement.bindLong(2, comment2.getArticleId());
        supportSQLiteStatement.bindLong(3, comment2.getChannelId());
        // A null channelCategory binds NULL, and `channelCategory` = NULL is never true in SQL, so
        // such a comment matches no row and nothing is deleted.
        if (comment2.getChannelCategory() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, comment2.getChannelCategory());
        }
    }
}
