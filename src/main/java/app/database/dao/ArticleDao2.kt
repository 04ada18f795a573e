/*
 * Declares comment writes as suspend functions over lists of Comment2, LiveData observers of
 * counts, and paging factories keyed by article id, channel id and channel category.
 */
package app.database.dao

import androidx.lifecycle.LiveData
import app.article.Comment2
import app.content.CommentWithProfiles

/**
 * The Comment DAO. The suspend functions take a continuation last when seen from Java.
 */
interface ArticleDao2 {
    suspend fun insertItems(list: List<Comment2>)

    suspend fun upsertItems(list: List<Comment2>)

    suspend fun removeItems(list: List<Comment2>)

    suspend fun updateItems(list: List<Comment2>)

    /**
     * Neither suspend nor LiveData, like markRead, findLatestSort and countArticles, so it runs on
     * the calling thread and returns only when the work is done.
     */
    fun deleteById(commentId: Long, articleId: Long, channelId: Long)

    fun markRead(articleId: Long, channelId: Long, channelCategory: String?)

    fun observeCount(parentId: Long, channelId: Long, channelCategory: String?): LiveData<Int>

    fun loadArticle(id: Long, articleId: Long, channelId: Long, channelCategory: String?): CommentDataSourceFactory

    fun findFirst(articleId: Long, channelId: Long, channelCategory: String?): ProfileCommentDataSourceFactory

    suspend fun fetchArticlePage(id: Long, articleId: Long, channelId: Long, channelCategory: String?): CommentWithProfiles?

    suspend fun fetchLatest(articleId: Long, channelId: Long, channelCategory: String?): List<Comment2>

    fun observeLatest(articleId: Long, channelId: Long, channelCategory: String?): LiveData<Int>

    /**
     * Returns Long?, so callers must handle null.
     */
    fun findLatestSort(): Long?

    fun observeArticles(parentId: Long, channelId: Long, channelCategory: String?): LiveData<Int>

    fun countArticles(id: Long, articleId: Long, channelId: Long, channelCategory: String?): Int
}
