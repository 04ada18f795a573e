/*
 * Supplies a fixed DELETE that removes one comment and every row whose parent_id equals the bound
 * id, within one article and channel; the four parameters bind in order articleId, channelId, id,
 * parent_id.
 */
package app.database.dao;

import com.renmetix.androidcore.engine.database.CoreDatabase;

public final class CommentDeleter extends l1.e0_2 {
    public CommentDeleter(CoreDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM comment WHERE articleId=? AND channelId=? AND (id=? OR parent_id=?)";
        return _query;
    }
}
