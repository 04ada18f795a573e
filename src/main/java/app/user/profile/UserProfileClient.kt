package app.user.profile

import android.util.Log
import app.services.ServiceRegistry
import app.config.RetrofitServiceFactory
import app.settings2.PreferencesStore
import app.util.parseJsonMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserProfileClient(
    private val session: PreferencesStore,
    factory: RetrofitServiceFactory,
    private val repository: UserProfileRepository
) {
    private val apiFactory = ServiceRegistry(factory)

    /**
     * Throws if no base URL is configured; a response that isn't a JSON map leaves the stored
     * profile unchanged.
     */
    suspend fun refresh() {
        val baseUrl = session.configuration.baseUrl!!
        val api: UserProfileApi = apiFactory.get(UserProfileApi::class.java, baseUrl)
        val raw = api.fetchUser()
        val map = parseJsonMap(raw)
            ?: return

        repository.saveProfile(User(map))
    }

    /**
     * The push-token registration job: posts the token to the platform in the background. A
     * failed post is logged; the token is registered again on the next start.
     */
    fun registerPushToken(token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val baseUrl = session.configuration.baseUrl!!
                val api: UserProfileApi = apiFactory.get(UserProfileApi::class.java, baseUrl)
                api.registerPushToken(mapOf("token" to token))
            } catch (e: Throwable) {
                Log.e("UserProfileClient", "Error registering push token", e)
            }
        }
    }
}
