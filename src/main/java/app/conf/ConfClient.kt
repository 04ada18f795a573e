package app.conf

import app.article.Channel
import app.config.RetrofitServiceFactory
import app.config3.RemoteConfigClient
import app.settings2.PreferencesStore
import app.article.Source
import app.channel.ChannelLink
import app.channel.ChannelSource
import com.renmetix.androidcore.engine.conf.json.ChannelChannelJson
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the platform's channels in the database in step with the remote config: its "content.channel"
 * entries (ChannelJson) are stored as platform channels. The first step of a full refresh.
 */
class ConfClient(
    private val platformServices: RetrofitServiceFactory,
    private val preferences: PreferencesStore,
    private val database: CoreDatabase,
    private val remoteConfigClient: RemoteConfigClient
) {
    private val channelAdapter by lazy { Moshi.Builder().build().adapter(ChannelJson::class.java) }
    private val sourceAdapter by lazy { Moshi.Builder().build().adapter(SourceJson::class.java) }
    private val linkAdapter by lazy { Moshi.Builder().build().adapter(ChannelChannelJson::class.java) }

    /**
     * Stores the channels of the current config with their sources, and the parent-child links of its
     * "channelchannel" list; without a config, or with no channel list, nothing changes.
     * An entry that does not read as a channel, source or link is skipped.
     */
    suspend fun refresh() = withContext(Dispatchers.IO) {
        val content = remoteConfigClient.currentConfig?.contentData?.value as Map<*, *>? ?: return@withContext
        val entries = content["channel"] as? List<*> ?: return@withContext
        val channels = ArrayList<Channel>()
        // The order the user gave the channels, and which of them the user follows (channel list screen), are kept across refreshes
        val storedChannels = database.channelDao.getAllChannels().filter { it.category == "platform_channel" }
        val userSorts = storedChannels.associate { it.id to it.user_sort }
        val following = storedChannels.associate { it.id to it.following }
        val sources = ArrayList<Source>()
        val channelSources = ArrayList<ChannelSource>()
        for (entry in entries) {
            val json = try {
                channelAdapter.fromJsonValue(entry)
            } catch (e: Exception) {
                null
            } ?: continue
            channels.add(Channel.fromChannelJson(json.copy(user_sort = userSorts[json.id] ?: json.user_sort), true, null, null, following[json.id] ?: true))
            json.sources.orEmpty().mapNotNull { runCatching { sourceAdapter.fromJsonValue(it) }.getOrNull() }.forEachIndexed { i, source ->
                sources.add(Source.fromJson(source, null))
                channelSources.add(ChannelSource("platform_channel", json.id, source.id, i))
            }
        }
        val links = (content["channelchannel"] as? List<*>).orEmpty()
            .mapNotNull { runCatching { linkAdapter.fromJsonValue(it) }.getOrNull() }
            .mapNotNull { l -> l.parent?.let { ChannelLink(it, "platform_channel", l.child, "platform_channel", l.sort) } }
        database.channelDao.insertChannels(channels)
        // Stored sources are updated in place: a replace would delete them first, and with them (cascade) their articles and bookmarks
        val stored = database.feedDao.getAll().map { it.id }.toSet()
        database.feedDao.replaceCollections(sources.filter { it.id in stored })
        database.feedDao.insertCollections(sources.filter { it.id !in stored })
        database.channelSourceDao.insertChannelSources(channelSources)
        database.channelChannelDao.insertChannelChannels(ArrayList(links))
    }
}
