package app.channel.store

import app.channel.ChannelSource

/**
 * Suspend functions: the result comes back through the continuation each takes last on the JVM.
 */
interface ChannelSourceDao {
    suspend fun insertChannelSources(list: List<ChannelSource>)

    suspend fun updateChannelSources(list: List<ChannelSource>)

    suspend fun getChannelSources(channelId: Long, channelCategory: String?): List<ChannelSource>

    suspend fun getSearchChannelSources(channelId: Long, channelCategory: String?): List<ChannelSource> = getChannelSources(channelId, channelCategory)

    suspend fun deleteChannelSource(channelSource: ChannelSource)

    suspend fun removeChannelSources(list: List<ChannelSource>)
}
