/*
 * Fetches the outbox text from the configured outbox URL, sending app and device details as one
 * query value, and writes it to file storage only when its digest changed.
 */
package outbox

import android.net.Uri
import android.os.Build
import androidx.lifecycle.a1_2
import app.config.PlatformParams
import app.config.RetrofitServiceFactory
import app.config.DateUtils2
import app.settings2.PreferencesStore
import app.services.ServiceRegistry

class OutboxClient(
    private val appPreferencesRepository: PreferencesStore,
    retrofitServiceFactory: RetrofitServiceFactory,
    private val outboxStore: FileStorage,
    private val platformParams: PlatformParams,
) {
    /**
     * On each refresh, an OutboxApi is requested from this registry, bound to the configured
     * outbox URL.
     */
    private val serviceFactory = ServiceRegistry(retrofitServiceFactory)

    suspend fun refresh() {
        // a1_2.c0 turns the map into the single info value, which is sent pre-encoded (Uri.encode).
        val queryParams = Uri.encode(a1_2.c0(
            mapOf(
                "app_version" to "2.0.0",
                "device" to if (platformParams.isTablet) "android-tablet" else "android-phone",
                "idi" to platformParams.deviceId,
                "device_version" to Build.VERSION.RELEASE
            )
        ))

        // Configuration is read on every refresh, so a changed outbox URL applies on the next
        // call.
        val config = appPreferencesRepository.getConfiguration()

        // outboxUrl must be set; if it is null, the force unwrap throws before any request is
        // made.
        val remote = serviceFactory.createService(
            OutboxApi::class.java,
            config.outboxUrl!!
        ).fetchOutbox(queryParams)

        // Only store the fetched outbox when its digest differs from the stored one.
        if (remote != null) {
            val local = outboxStore.readCache()
            // With no cached copy, the right side is null, so the fetched text is written whenever
            // its digest is non-null.
            if (DateUtils2.digest(remote) != local?.let(DateUtils2::digest)) {
                outboxStore.writeCache(remote)
            }
        }
    }
}
