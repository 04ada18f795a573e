package app.bookmarks

import androidx.room.withTransaction
import app.article.Channel
import app.article.FeedSection
import app.article.ProfileCollection
import app.channel.ChannelProfileCollection
import configs.BaseConfig
import app.json.selectValue
import com.renmetix.androidcore.engine.database.CoreDatabase
import context.ChannelContext
import context.ContextNode
import context.ProfileCollectionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObvaVexConfiguration(map: Map<String, *>) : BaseConfig(map) {

    fun getMode(): ChannelObvaVex {
        val v = selectValue("mode", map, true).castTo(String::class.java, false)
        if (v == null) return ChannelObvaVex.MODE_MY_CONNECTIONS
        val res = ChannelObvaVex.values().find { it.name == v }
        // A missing or unrecognised mode name falls back to MODE_MY_CONNECTIONS.
        return res ?: ChannelObvaVex.MODE_MY_CONNECTIONS
    }

    override fun isEnabled(): Boolean {
        return false
    }

    fun isBirthdaysEnabled() = selectValue("enableBirthdays", map, true).asBoolean() ?: false

    fun isSortOnFirstName() = selectValue("sortOnFirstName", map, true).asBoolean() ?: false

    suspend fun getOrCreateChannelProfileCollection(coreDatabase: CoreDatabase, channel: Channel): ProfileCollection? {
        channel.obvaVexConfig?.let {
            val groups = selectValue("groups", it, true).castTo(List::class.java, false)
            // With no groups configured and connection mode, the channel reuses the shared
            // connections collection instead of getting its own.
            if ((groups == null || groups.isEmpty()) &&
                ObvaVexConfiguration(it).getMode() == ChannelObvaVex.MODE_MY_CONNECTIONS
            ) {
                return coreDatabase.profileCollectionDao.getConnections()
            }
        }
        return coreDatabase.profileCollectionDao.getByIdAndType(channel.id, channel.category)
            ?: coreDatabase.withTransaction {
                // Create a channel based collection and link it to the channel
                val pc =
                    ProfileCollection(type = FeedSection.CHANNEL_BASED)
                // Insert and link run in one transaction, so a failed link rolls back the new
                // collection.
                val id = coreDatabase.profileCollectionDao.insert(pc)
                coreDatabase.channelProfileCollectionDao.insertChannelProfileCollection(
                    ChannelProfileCollection(channel.id, id, channel.category)
                )
                // Re-read by the generated id to return the stored row.
                coreDatabase.profileCollectionDao.getById(id)
            }
    }

    suspend fun getProfilesCollectionContext(context: ContextNode) = withContext(Dispatchers.Default) {
        if (context is ChannelContext) {
            // A collection already linked to this channel takes precedence over the configured
            // mode.
            context.database.profileCollectionDao.getByIdAndType(context.channel.id, context.channel.category)?.let {
                return@withContext ProfileCollectionContext(it, context)
            }
        }
        // The when is exhaustive over the enum, so a new mode needs a branch here.
        ProfileCollectionContext(when (getMode()) {
            ChannelObvaVex.MODE_MY_CONNECTIONS -> context.database.profileCollectionDao.getConnections()
            ChannelObvaVex.MODE_BY_GROUP -> context.database.profileCollectionDao.getMain()
        }, context)
    }

}
