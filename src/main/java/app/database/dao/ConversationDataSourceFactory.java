/*
 * Builds paging data sources of Conversation2 for one query; each create() call returns a new
 * ContentPagingSource over the DAO's database, the same query and the table name conversation.
 */
package app.database.dao;

import app.article.Conversation2;
import androidx.paging.DataSource;
import invalidation.RoomSQLiteQuery;

public final class ConversationDataSourceFactory extends DataSource.Factory<Integer, Conversation2> {
    public final ConversationDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ConversationDataSourceFactory(ConversationDao dao2, androidx.room.RoomSQLiteQuery query2) {
        this.dao = dao2;
        this.query = query2;
    }

    @Override
    public final DataSource create() {
        return new ContentPagingSource(this.dao.database, this.query, "conversation");
    }
}
