/*
 * Refreshes the cached widgets script. It fetches widgets.js from the configured base URL through
 * a WidgetsScriptApi obtained from ServiceRegistry, and stores the script when its hash differs
 * from that of the stored value.
 */
package widgets

import app.config.DateUtils2
import app.config.RetrofitServiceFactory
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import widgets.WidgetFileCache as HashStore

class WidgetsClient(
	private val appPreferencesRepository: PreferencesStore,
	retrofitServiceFactory: RetrofitServiceFactory,
	val hashStore: HashStore
) {
	private val platformStore = ServiceRegistry(retrofitServiceFactory)
	suspend fun refresh() {
		val baseUrl = appPreferencesRepository.getConfiguration().baseUrl!!
		val api = platformStore.get(WidgetsScriptApi::class.java,baseUrl)
		val script = api.fetchScript()
		if(script !=null) {
			val storedHash = hashStore.getHash()
			val newHash = DateUtils2.hash(script)
			val storedHash_ = storedHash ?.let { DateUtils2.hash(it) }
			// The script itself is passed to setHash, and the stored value is hashed the same way
			// before comparing. A null fetch result changes nothing.
			if( newHash != storedHash_) hashStore.setHash(script)
		}
	}
}
