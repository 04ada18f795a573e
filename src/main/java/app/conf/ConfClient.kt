package app.conf

import app.article.Channel
import app.config.RetrofitServiceFactory
import app.config3.RemoteConfigClient
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.conf.json.ChannelJson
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

    /**
     * Stores the channels of the current config; without a config, or with no channel list, nothing changes.
     * An entry that does not read as a channel is skipped.
     */
    suspend fun refresh() = withContext(Dispatchers.IO) {
        val content = remoteConfigClient.currentConfig?.contentData?.value as Map<*, *>? ?: return@withContext
        val entries = content["channel"] as? List<*> ?: return@withContext
        val channels = ArrayList<Channel>()
        for (entry in entries) {
            val json = try {
                channelAdapter.fromJsonValue(entry)
            } catch (e: Exception) {
                null
            } ?: continue
            channels.add(Channel.fromChannelJson(json, true, null, null))
        }
        database.channelDao.insertChannels(channels)
    }
}
