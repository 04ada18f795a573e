package app.channel.store

import app.channel.ChannelLink

/**
 * Suspend functions: each takes a continuation as its last argument and returns Object on the JVM,
 * as the Room implementation (ChannelChannelDaoImpl) writes them.
 */
interface ChannelChannelDao {
    suspend fun getAllChannelChannels(): List<ChannelLink>

    suspend fun countChildChannels(channelId: Long, channelCategory: String?): Int

    suspend fun findPlatformChildIds(channelId: Long, channelCategory: String?): List<Long>

    suspend fun insertChannelChannels(list: ArrayList<ChannelLink>)

    suspend fun deleteChannelChannels(list: List<ChannelLink>)
}
