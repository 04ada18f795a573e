package app.user.profile

import app.services.ServiceRegistry
import app.config.RetrofitServiceFactory
import app.settings2.PreferencesStore
import app.util.parseJsonMap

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
}
