/*
 * Holds a shared delete statement that removes only pending comment rows for one article key;
 * callers bind articleId, channelId and channelCategory to the three placeholders in that order.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingCommentDeleteQuery extends SharedSQLiteStatement {
    public PendingCommentDeleteQuery(CoreDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM comment WHERE pending=1 AND articleId=? AND channelId=? AND channelCategory=?";
    }
}
