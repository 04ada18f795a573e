/*
 * Refreshes the on-disk session schedule. It reads the cached file, fetches the current schedule
 * from the API, and rewrites the file only when the normalized texts differ. It then clears the
 * in-memory copy so it is rebuilt.
 */
package app.schedule2

import android.util.Log
import app.config.RetrofitServiceFactory
import app.config.rethrow as executeRethrowing
import app.config.normalize
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import app.util.AnalyticsUtils

/** Fetches updates to the app's session schedule. */
internal class ScheduleClient internal constructor(
    private val appPreferencesRepository: PreferencesStore,
    platformServices: RetrofitServiceFactory,
    private val cache: ScheduleFileHolder,
    private val scheduleRepository: ScheduleCache
) {
    private val apiBuilder =
        ServiceRegistry(platformServices)

    internal suspend fun refresh() {
        // A missing or unreadable cache file counts as no cached schedule, so the fetch still
        // runs.
        val cachedSchedule = try {
            if (cache.file.exists()) {
                AnalyticsUtils.readFile(cache.file)
            } else null
        } catch (e: Throwable) {
            Log.w(
                "ScheduleCache",
                "Failed to load cached schedule",
                e
            )
            null
        }
        val newSchedule = executeRethrowing {
            apiBuilder.createService(
                ScheduleApi::class.java,
                appPreferencesRepository.configuration
                    .apiBaseUrl!!
            ).fetchSchedule()
        }
        // With no cached text the right side is null, so any fetched schedule is written.
        if (newSchedule.normalize() !=
            cachedSchedule?.normalize()
        ) {
            AnalyticsUtils.writeFile(cache.file, newSchedule)
            scheduleRepository.cachedSchedule = null
            // Reload the schedule right away when someone is observing it
            if (scheduleRepository.scheduleLiveData
                    .hasObservers()
            ) {
                // The result is discarded; the property access itself is the point.
                scheduleRepository.schedule
            }
        }
    }
}
