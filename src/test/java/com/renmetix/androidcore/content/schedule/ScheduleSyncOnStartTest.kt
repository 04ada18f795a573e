/*
 * Checks that the refresh after sign-in writes the schedule to schedule.json in the cache
 * directory, and that a settings copy with enableSchedule set to false stops every schedule
 * request. Both tests read the server's record of posts to the schedule.mpl path through its
 * _stub/posted endpoint, where "[]" means no request arrived.
 */
package com.renmetix.androidcore.content.schedule

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.URL

/** A3: the full refresh after sign-in syncs the schedule into its file, unless settings.properties.enableSchedule is false. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduleSyncOnStartTest {
    /**
     * Returns the raw text of that record, read afresh from the server on each call.
     */
    private fun scheduleRequests(app: SignedInApp) = URL(app.server.baseUrl + "_stub/posted?path=schedule.mpl").readText()

    @Test
    fun fullRefreshFetchesTheScheduleIntoItsFile() {
        SignedInApp().use { app ->
            val file = File(app.app.cacheDir, "schedule.json")
            // Polls for up to 10 rounds until the file exists and holds "s_poll", so an empty or
            // partly written file does not pass.
            assertTrue(app.idleUntil(10) { file.takeIf { it.exists() && "s_poll" in it.readText() } } != null)
            assertTrue(scheduleRequests(app) != "[]")
        }
    }

    @Test
    fun scheduleIsNotFetchedWhenTheSettingsDisableIt() {
        val data = File("target/data-schedule-disabled.json")
        // Copies the shared server data with that one setting turned off; the replace only hits
        // the exact text shown, one space after the colon included.
        data.writeText(File("stubs/server/data.json").readText().replace("\"enableSchedule\": true", "\"enableSchedule\": false"))
        SignedInApp(data = data).use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            // Checked only after scrolling to "Lunch venues", so the start-up refresh has had its
            // chance to run before the empty record is asserted.
            assertEquals("[]", scheduleRequests(app))
        }
    }
}
