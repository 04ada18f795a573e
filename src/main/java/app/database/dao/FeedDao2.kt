package app.database.dao

import androidx.lifecycle.LiveData
import app.article.ChatMessage
import app.content.MessageWithSender
import java.util.Date

/**
 * The Message DAO. The suspend functions take a continuation last when seen from Java.
 */
interface FeedDao2 {
    suspend fun insertChannels(channels: List<ChatMessage>)

    suspend fun updateChannels(channels: List<ChatMessage>)

    suspend fun deleteChannels(channels: List<ChatMessage>)

    fun getChannelsByTypeLiveData(channelId: String?): LiveData<ChatMessage?>

    fun getChannelLiveData(channelId: String?): LiveData<MessageWithSender?>

    fun observeChannels(category: String?): MessageProfileDataSourceFactory

    suspend fun getChannelById(id: String?): ChatMessage?

    suspend fun queryPage(query: String?, limit: Int): List<MessageWithSender>

    // Pages with a fixed limit of 5; channelId is passed through as queryPage's query argument.
    suspend fun queryWithLimit(channelId: String?): List<MessageWithSender> = queryPage(channelId, 5)

    suspend fun deleteChannelsByIds(ids: ArrayList<String>): List<ChatMessage>

    suspend fun deleteChannelsByIds(ids: List<String>): List<ChatMessage> = deleteChannelsByIds(ArrayList(ids))

    fun hasChannel(channelId: String?): Boolean

    suspend fun getLastSyncDate(channelId: String?): Date?

    suspend fun getMessages(channelId: String?): List<ChatMessage>

    suspend fun deleteByWorkId(workUUID: String?)
}
