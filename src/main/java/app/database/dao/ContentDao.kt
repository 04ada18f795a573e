package app.database.dao

import app.article.SearchResult2

/**
 * The suspend functions take a continuation last on the JVM and return their result as Object.
 */
interface ContentDao {
    suspend fun deleteByKey(key: String?)

    suspend fun deleteAll()

    fun searchResults(query: String?): SearchResultDataSourceFactory2

    suspend fun insertAll(items: ArrayList<SearchResult2>)
}
