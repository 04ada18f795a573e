package app.database.dao;

import app.content.CommentWithProfiles;

public final class ProfileCommentDataSourceFactory extends j1.g_2.a_2<Integer, CommentWithProfiles> {
    public final CommentDaoImpl database;
    public final l1.b0_2 query;

    @Override
    public final j1.g_2 a() {
        return new CommentListQuery(this, this.database.database, this.query, "Profile", "comment");
    }

    public ProfileCommentDataSourceFactory(CommentDaoImpl commentDaoImpl, l1.b0_2 roomSQLiteQuery) {
        this.database = commentDaoImpl;
        this.query = roomSQLiteQuery;
    }
}
