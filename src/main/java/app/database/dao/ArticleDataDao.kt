package app.database.dao

import app.article.ChannelTag

/**
 * Suspend DAO of the ChannelTag rows. Seen from Java, each method takes its continuation last and
 * returns its result as Object.
 */
interface ArticleDataDao {
    suspend fun saveAll(list: ArrayList<ChannelTag>)

    suspend fun getAll(): List<ChannelTag>

    suspend fun deleteAll(list: List<ChannelTag>)

    /**
     * The list of strings arrives through the continuation.
     */
    suspend fun getStringsByKey(articleId: Long, key: String?): List<String>
}
