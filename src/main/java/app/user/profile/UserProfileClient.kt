package app.user.profile

import app.services.ServiceRegistry
import app.config.RetrofitServiceFactory
import app.settings2.PreferencesStore
import app.util.parseJsonMap
import app.services.ServiceRegistry

class UserProfileClient(
    private val session: PreferencesStore,
    factory: RetrofitServiceFactory,
    private val repository: UserProfileRepository
) {
    private val apiFactory = ServiceRegistry(factory)

    /**
     * Throws if no access token is stored; a response that isn't a JSON map leaves the stored
     * profile unchanged.
     */
    suspend fun refresh() {
        session.configuration.accessToken!!
        val api: UserProfileApi = apiFactory.get(UserProfileApi::class.java, session.configuration.baseUrl!!)
        val raw = api.fetchUser()
        val map = parseJsonMap(raw)
            ?: return

        repository.saveProfile(User(map))
    }
}
