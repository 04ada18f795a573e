package app.database.dao

import app.article.Source
import app.channel.ChannelSource

/**
 * The Source DAO. Each method is a suspend function: seen from Java it takes the caller's
 * continuation and returns either the result or the suspension marker.
 */
interface FeedDao {
    suspend fun deleteAll(): List<Source>

    suspend fun deleteById(id: Long): ChannelSource?

    suspend fun findByIdAndKind(id: Long, kind: String?): Int?

    suspend fun findByKind(id: Long, kind: String?): List<Source>

    suspend fun findByTypeAndKind(id: Long, type: String?, kind: String?): List<Source>

    suspend fun getAll(): List<Source>

    suspend fun getById(id: Long): Source?

    suspend fun insertCollections(collections: List<Source>)

    suspend fun replaceCollections(collections: ArrayList<Source>)

    suspend fun replaceCollections(collections: List<Source>) = replaceCollections(ArrayList(collections))

    suspend fun updateCollections(collections: List<Source>)

    suspend fun updateRawType(id: Long, rawType: String?): List<ChannelSource>
}
