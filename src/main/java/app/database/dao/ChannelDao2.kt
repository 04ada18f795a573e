package app.database.dao

import androidx.lifecycle.LiveData
import app.article.Conversation2

/**
 * The Conversation DAO. The suspend functions take a continuation last when seen from Java, and
 * may return the suspension marker instead of the result itself.
 */
interface ChannelDao2 {
    suspend fun getAll(): List<Conversation2>

    suspend fun deleteFilteredChannels(): List<Conversation2>

    /** Conversations neither removed nor archived, latest first. */
    fun unarchivedConversations(): ConversationDataSourceFactory

    suspend fun hasChannel(str: String?): Boolean

    suspend fun insertChannel(conversation2: Conversation2)

    suspend fun insertChannels(list: List<Conversation2>)

    // Deletes the rows of these conversations, matched by id.
    suspend fun deleteAll(conversations: List<Conversation2>)

    fun observeChannelIds(): LiveData<Conversation2?>

    fun observeChannels(): LiveData<Conversation2?>

    fun observeChannelsByCategory(str: String?): LiveData<Conversation2?>

    fun observeConversation(id: String?): LiveData<Conversation2?> = observeChannelsByCategory(id)

    fun observeComments(): LiveData<Int?>

    /** The archived conversations (shown when archived conversations are asked for), latest first. */
    fun allConversations(): ConversationPagingFactory

    suspend fun updateChannels(list: List<Conversation2>)

    suspend fun findChannel(str: String?): Conversation2?
}
