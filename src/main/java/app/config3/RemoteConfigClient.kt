/*
 * Fetches the remote configuration as a JSON string, caches the raw text, parses it into a map and
 * combines it with a locally loaded bundle to build an AppConfig. If the config has a resource
 * base URL, a hash of a fixed prefix plus the resources hash is compared with the stored checksum
 * to decide whether to download resources. A new config is published through configLiveData and
 * currentConfig only when its configHash differs from the last published one.
 */
package app.config3

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.assets.AssetExtractor
import app.assets.ResourcesDownloader
import app.config.DateUtils2
import app.config.RetrofitServiceFactory
import app.config.rethrow as executeRethrowing
import app.json.JsonKt.getMoshi
import app.json.mapType
import app.settings2.PreferencesStore
import app.user.profile.UserProfileRepository
import app.services.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigClient(
    retrofitFactory: RetrofitServiceFactory,
    val configStorage: FileCache,
    val repository: ConfigAssetsReader,
    private val resourceDownloader: AssetExtractor,
    val preferences: PreferencesStore,
    val configValidator: UserProfileRepository,
) {
    val configParser = getMoshi().b<Map<String, Any>>(mapType)
    private val injector = ServiceRegistry(retrofitFactory)

    var configLiveData = MutableLiveData<AppConfig>()
    var currentConfig: AppConfig? = null

    suspend fun createRemoteConfig(assets: Map<String, Any>): AppConfig {
        // The bundle is read on the IO dispatcher, so a caller on the main thread is not blocked.
        val defaults = withContext(Dispatchers.IO) {
            repository.loadConfigBundle()
        }
        return AppConfig.Factory.create(assets, defaults, preferences, configValidator)
    }

    suspend fun refresh(): AppConfig {
        val getConfig = suspend {
            // The base URL is read from preferences on every call, and a null baseUrl throws here.
            injector
                .get(RemoteConfigService::class.java, preferences.getConfiguration().baseUrl!!)
                .fetchConfig()
        }

        val configJson = executeRethrowing(getConfig)
        // The raw text is cached before parsing, so it is kept even if parsing or building fails.
        configStorage.writeCache(configJson)

        val externalModel = configParser.b(configJson)!!
        val config = createRemoteConfig(externalModel)
        config.resourceBaseUrl?.also { resourceBaseUrl ->
            val checksum = DateUtils2.hash("2.0.0" + config.resourcesHash)
            val changed = preferences.getPreferencesOrDefault().resourcesChecksum != checksum
            if (changed) {
                Log.i(TAG, "Resources checksum changed, updating resources...")
                val downloaded = withContext(Dispatchers.IO) {
                    ResourcesDownloader(resourceBaseUrl, resourceDownloader).invoke()
                }
                // The new checksum is stored only once the resources are in (the downloader gives
                // Unit then), so a failed download is tried again on the next refresh.
                if (downloaded == Unit) {
                    preferences.savePreferences(preferences.getPreferencesOrDefault().copy(resourcesChecksum = checksum))
                }
            }
        }

        val last = configLiveData.value
        // Before anything is published, last is null, so the config is published unless its
        // configHash is also null.
        if (last?.configHash != config.configHash) {
            currentConfig = config
            // Set on the main thread before refresh() returns: the refresh reads it right after (its profile step).
            withContext(Dispatchers.Main.immediate) { configLiveData.value = config }
        }

        return config
    }

    companion object {
        private const val TAG = "RemoteConfigClient"
    }
}
