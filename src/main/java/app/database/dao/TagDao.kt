/*
 * Declares suspend operations that store, read and delete article tags keyed by article, channel
 * and category, and updatePlatformChannel just forwards to the category delete with the category
 * "platform_channel".
 */
package app.database.dao

import app.article.ArticleTag

interface TagDao {
    suspend fun insertTags(list: List<ArticleTag>)

    // The tags stored for an article in one channel, any category.
    suspend fun getTags(articleId: Long, channelId: Long): List<ArticleTag>

    suspend fun deleteByArticleId(articleId: Long)

    suspend fun deleteByArticleAndChannel(articleId: Long, channelId: Long)

    suspend fun deleteByArticleChannelCategory(articleId: Long, channelId: Long, channelCategory: String?): List<String>

    /**
     * Passes back, unchanged, the list of strings that deleteByArticleChannelCategory returns.
     */
    suspend fun updatePlatformChannel(articleId: Long, channelId: Long) =
        deleteByArticleChannelCategory(articleId, channelId, "platform_channel")
}
