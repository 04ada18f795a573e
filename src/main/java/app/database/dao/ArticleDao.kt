/*
 * Declares the article queries in three kinds: suspend functions that return one result per call,
 * LiveData observers the caller subscribes to, and paging factories. observeQuery, queryRaw and
 * queryArticles take a SupportSQLiteQuery the caller builds, so their SQL and bindings are fixed
 * outside this interface. pageSource is the only member with a body, and it forwards to
 * pagingSource.
 */
package app.database.dao

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import app.article.Article2
import app.content.ArticleBundle
import app.content.ArticleMedia
import app.content.ArticleWithAuthors
import java.util.Date

/**
 * The Article DAO, with the members ArticleDaoImpl implements. The suspend functions take a
 * continuation last when seen from Java.
 */
interface ArticleDao {
    suspend fun findArticlesByIds(channelId: Long, channelCategory: String?, ids: List<Long>): List<ArticleWithAuthors>

    suspend fun findArticleIds(channelId: Long, channelCategory: String?): List<Long>

    /**
     * The nullable type argument means observers can receive null and must handle it.
     */
    fun observeArticles(parentId: String?, id: Long): LiveData<ArticleBundle?>

    suspend fun findArticlesByChannel(workId: String?): List<Article2>

    suspend fun updateArticle(id: Long, channelId: Long): ArticleWithAuthors?

    suspend fun removeArticle(id: Long): Boolean

    suspend fun articleExists(id: Long, parentEntityId: Long, entityCategory: String?): Boolean

    /**
     * Takes a concrete ArrayList, unlike most list parameters here, so a caller holding a plain
     * List must copy it first; updateSources and deleteByIds are the same.
     */
    suspend fun insertTags(sourceChannelId: Long, category: String?, sources: ArrayList<Long>): List<Article2>

    fun observeArticle(id: Long, channelId: Long, channelCategory: String?): LiveData<ArticleWithAuthors?>

    suspend fun updateMeta(entityId: Long, entityCategory: String?): Int?

    fun observeByPage(limit: Int, channelId: Long, channelCategory: String?): LiveData<List<ArticleWithAuthors>>

    suspend fun countArticles(channelId: Long, channelCategory: String?): Int

    suspend fun findArticlesInRange(id: Long, sourceId: Long): List<Article2>

    /**
     * The caller's query decides which columns come back, and they must fit ArticleWithAuthors for
     * the result to be read.
     */
    fun observeQuery(query: SupportSQLiteQuery): LiveData<List<ArticleWithAuthors>>

    suspend fun updateLikes(channelId: Long, channelCategory: String?): List<Article2>

    suspend fun updateSort(entityId: Long, entityCategory: String?): ArticleBundle?

    suspend fun findAllSources(): List<ArticleMedia>

    fun observeChannel(entityCategory: String?, entityId: Long): LiveData<Long?>

    /**
     * Like observeQuery, but its rows must fit ArticleBundle, and the result arrives once through
     * the continuation instead of through LiveData.
     */
    suspend fun queryRaw(query: SupportSQLiteQuery): List<ArticleBundle>

    /**
     * The result is a non-null Boolean, unlike the nullable values from observeArticles and
     * observeChannel.
     */
    fun observeRange(rangeId: Long, rangeFrom: Long, rangeTo: String?): LiveData<Boolean>

    suspend fun findArticleById(id: Long): ArticleWithAuthors?

    suspend fun updateCover(httpAddress: String?): List<ArticleBundle>

    suspend fun updateSources(list: ArrayList<Long>): List<Article2>

    suspend fun findTags(id: Long): List<ArticleWithAuthors>

    suspend fun updateContent(entityId: Long, entityCategory: String?): Date?

    suspend fun findArticleByKey(id: Long, channelId: Long, category: String?): ArticleWithAuthors?

    fun queryArticles(query: SupportSQLiteQuery): SearchResultDataSourceFactory

    suspend fun insertArticles(articles: List<Article2>)

    suspend fun upsertArticles(articles: List<Article2>)

    suspend fun deleteArticles(articles: List<Article2>)

    fun findArticleRef(parentId: Long, parentCategory: String?, query: String?): ArticleDataSourceFactory2

    suspend fun clearArticles()

    suspend fun deleteByIds(articles: ArrayList<Article2>)

    fun pagingSource(parentId: String?, id: Long): ArticleDataSourceFactory

    /**
     * Takes the same arguments and returns the same factory as pagingSource, so an implementation
     * supplies only pagingSource, and this default follows any override of it.
     */
    fun pageSource(parentId: String?, id: Long): ArticleDataSourceFactory = pagingSource(parentId, id)
}
