package app.database.dao;

import app.search2.SearchClient;

import java.util.ArrayList;

/**
 * Methods that take a continuation last return Object, so the result type is not declared here.
 */
public interface ContentDao {
    Object deleteByKey(String key, kotlin.coroutines.Continuation continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    SearchResultDataSourceFactory2 searchResults(String query);

    Object insertAll(ArrayList items, SearchClient continuation);
}
