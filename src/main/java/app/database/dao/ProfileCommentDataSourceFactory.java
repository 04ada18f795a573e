/*
 * Creates comment data sources for one stored query; each call to a() builds a new
 * CommentListQuery over the Profile and comment tables and passes it this factory and the DAO's
 * database.
 */
package app.database.dao;

import app.content.CommentWithProfiles;

public final class ProfileCommentDataSourceFactory extends j1.g_2.a_2<Integer, CommentWithProfiles> {
    public final CommentDaoImpl database;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final androidx.paging.DataSource a() {
        return new CommentListQuery(this, this.database.database, this.query, "Profile", "comment");
    }

    public ProfileCommentDataSourceFactory(CommentDaoImpl commentDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.database = commentDaoImpl;
        this.query = roomSQLiteQuery;
    }
}
