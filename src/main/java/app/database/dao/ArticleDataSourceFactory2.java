/*
 * Supplies paged article lists: each create call builds a fresh ArticleMapper from the DAO's
 * database, the stored query and four table names, passing this factory along so the mapper can
 * reach the DAO.
 */
package app.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import app.content.ArticleWithAuthors;

public final class ArticleDataSourceFactory2 extends DataSource.Factory<Integer, ArticleWithAuthors> {
    public final ArticleDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ArticleDataSourceFactory2(ArticleDaoImpl articleDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = articleDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final DataSource create() {
        return new ArticleMapper(this, this.dao.database, this.query, "Profile", "Tag", "Source", "article");
    }
}
