/*
 * Implements ContentDao for search results. insertAll, deleteByKey and deleteAll each wrap their
 * work in a Callable and pass it, with the caller's Continuation, to b8.f_2.e. searchResults
 * instead binds a query and returns a paging factory without running it. The three helpers built
 * in the constructor share the same database.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.CoreDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SearchResultDaoImpl implements ContentDao {
    public final l1.v_2 database;
    public final SearchResultInsertionAdapter insertAdapter;
    public final DeleteSearchResultsByEngine updateAdapter;
    /**
     * deleteAll takes its statement with acquire() and hands it back with release() afterwards.
     */
    public final DeleteAllSearchResults deleteStatementPool;
    
    public SearchResultDaoImpl(final CoreDatabase database) {
        this.database = database;
        this.insertAdapter = new SearchResultInsertionAdapter(database);
        this.updateAdapter = new DeleteSearchResultsByEngine(database);
        this.deleteStatementPool = new DeleteAllSearchResults(database);
    }

    @Override
    public final Object insertAll(final ArrayList list, final kotlin.coroutines.Continuation searchClient) {
        return b8.f_2.e(this.database, new InsertListAction(this, list), searchClient);
    }

    @Override
    public final Object deleteByKey(final String key, final kotlin.coroutines.Continuation continuation) {
        return b8.f_2.e(this.database, new DeleteByKeyCallable(this, key), continuation);
    }

    @Override
    public final SearchResultDataSourceFactory2 searchResults(final String engine) {
        // A null engine binds NULL, and since engine = NULL is never true in SQL, that query
        // returns no rows. Results are ordered by sort, ascending.
        final androidx.room.RoomSQLiteQuery query = l1.b0_2.d(1, "SELECT * FROM searchresult WHERE engine=? ORDER BY sort ASC");
        if (engine == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, engine);
        }
        return new SearchResultDataSourceFactory2(this, query);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        return b8.f_2.e(this.database, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired before c(). On success or failure, the finally block
                // runs l() first and then releases the statement.
                final SupportSQLiteStatement statement = SearchResultDaoImpl.this.deleteStatementPool.acquire();
                SearchResultDaoImpl.this.database.c();
                try {
                    statement.executeUpdateDelete();
                    SearchResultDaoImpl.this.database.p();
                    return Unit.INSTANCE;
                }
                finally {
                    SearchResultDaoImpl.this.database.l();
                    SearchResultDaoImpl.this.deleteStatementPool.release(statement);
                }
            }
        }, continuation);
    }
}
