package app.config3

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.assets.AssetExtractor
import app.assets.ResourcesDownloader
import app.config.DateUtils2
import app.config.RetrofitServiceFactory
import app.config.executeRethrowing
import app.json.getMoshi
import app.json.mapType
import app.settings2.PreferencesStore
import app.user.profile.UserProfileRepository
import network.ServiceRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigClient(
    retrofitFactory: RetrofitServiceFactory,
    private val configStorage: FileCache,
    private val repository: ConfigAssetsReader,
    private val resourceDownloader: AssetExtractor,
    private val preferences: PreferencesStore,
    private val configValidator: UserProfileRepository,
) {
    private val configParser = getMoshi().b(mapType)
    private val injector = ServiceRegistry(retrofitFactory)

    var configLiveData = MutableLiveData<AppConfig>()
    var currentConfig: AppConfig? = null

    suspend fun createRemoteConfig(assets: Map<String, Any>): AppConfig {
        val defaults = withContext(Dispatchers.IO) {
            repository.retrieve()
        }
        return AppConfig.create(assets, defaults, preferences, configValidator)
    }

    /**
     * Fetches the config, caches the raw JSON, downloads resources when their hash changes, and
     * publishes the config only if its configHash differs. The built config is returned either
     * way.
     */
    suspend fun refresh(): AppConfig {
        val getConfig = suspend {
            // Throws if no baseUrl is configured.
            injector
                .create(RemoteConfigService::class.java, preferences.getConfiguration().baseUrl!!)
                .fetchConfig()
        }

        val configJson = executeRethrowing(getConfig)
        // The raw JSON is cached before parsing, so it is kept even if parsing fails.
        configStorage.save(configJson)

        val externalModel = configParser.b(configJson)!!
        val config = createRemoteConfig(externalModel)
        config.resourceBaseUrl?.also { resourceBaseUrl ->
            val checksum = DateUtils2.hash("2.0.0" + config.resourcesHash)
            val changed = if (preferences.getAppPreferences().resourcesChecksum != checksum) {
                // The new checksum is stored before the download starts, so later refreshes with
                // the same hash skip the download.
                preferences.setAppPreferences(preferences.getAppPreferences().copy(resourcesChecksum = checksum))
                true
            } else {
                false
            }
            if (changed) {
                Log.i(TAG, "Resources checksum changed, updating resources...")
                withContext(Dispatchers.IO) {
                    ResourcesDownloader(resourceBaseUrl, resourceDownloader).execute()
                }
            }
        }

        val last = configLiveData.value
        // On the first refresh last is null, so the config is published unless its configHash is
        // also null.
        if (last?.configHash != config.configHash) {
            currentConfig = config
            configLiveData.value = config
        }

        return config
    }

    companion object {
        private const val TAG = "RemoteConfigClient"
    }
}
