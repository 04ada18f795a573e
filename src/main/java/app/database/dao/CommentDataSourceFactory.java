/*
 * Creates a new CommentDataSource on each create call, passing itself so the source can reach the
 * DAO's loadProfiles, plus the DAO's database, the stored query, and the Profile and comment
 * tables.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import app.content.CommentWithProfiles;

public final class CommentDataSourceFactory extends DataSource.Factory<Integer, CommentWithProfiles> {
    public final CommentDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final DataSource create() {
        return new CommentDataSource(this, dao.database, query, "Profile", "comment");
    }

    public CommentDataSourceFactory(CommentDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
