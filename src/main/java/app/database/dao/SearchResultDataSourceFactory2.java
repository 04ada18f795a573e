/*
 * Each call to a() creates a fresh SearchResultQuery over the DAO's database and the stored
 * statement, naming the table searchresult.
 */
package app.database.dao;

import app.article.SearchResult2;
import j1.g_2;
import invalidation.b0_2;

public final class SearchResultDataSourceFactory2 extends g_2.a_2<Integer, SearchResult2> {
    public final SearchResultDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SearchResultDataSourceFactory2(SearchResultDaoImpl searchResultDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = searchResultDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final androidx.paging.DataSource a() {
        // A new instance is returned on every call, and each one shares the same statement object.
        return new SearchResultQuery(this.dao.database, this.statement, "searchresult");
    }
}
