/*
 * Creates article data sources for one stored query; each call to a() builds a new
 * ArticleDataSource wired back to this factory, so the source can use the DAO to load its related
 * rows.
 */
package app.database.dao;

import app.content.ArticleWithAuthors;

public final class ArticleDataSourceFactory extends j1.g_2.a_2<Integer, ArticleWithAuthors> {
    public final ArticleDaoImpl database;
    public final androidx.room.RoomSQLiteQuery query;

    @Override
    public final androidx.paging.DataSource a() {
        return new ArticleDataSource(this, this.database.database, this.query, "Profile", "Tag", "Source", "article");
    }

    public ArticleDataSourceFactory(ArticleDaoImpl articleDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.database = articleDaoImpl;
        this.query = roomSQLiteQuery;
    }
}
