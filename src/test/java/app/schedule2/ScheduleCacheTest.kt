package app.schedule2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The schedule file that schedule sync (job A3) writes, read back as the schedule inserts read it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a plain Application: these cases need no app start
class ScheduleCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun readsTheFileOnceAndPublishesIt() {
        val file = folder.newFile("schedule.json")
        file.writeText("""{"schedule":{"inserts":[{"type":"s_poll","id":3}]}}""")
        val cache = ScheduleCache(ScheduleFileHolder(file))

        val schedule = cache.schedule
        assertEquals(mapOf("inserts" to listOf(mapOf("type" to "s_poll", "id" to 3.0))), schedule["schedule"])
        assertSame(schedule, cache.scheduleLiveData.value)
        // Kept: a changed file is not read again until the cache is cleared, as the sync does.
        file.writeText("""{"schedule":{}}""")
        assertSame(schedule, cache.schedule)
        cache.cachedSchedule = null
        assertEquals(emptyMap<String, Any>(), cache.schedule["schedule"])
    }

    @Test
    fun missingOrUnreadableFileGivesNoScheduleAndIsRetried() {
        val file = folder.root.resolve("schedule.json")
        val cache = ScheduleCache(ScheduleFileHolder(file))
        assertNull(cache.schedule)
        file.writeText("not json")
        assertNull(cache.schedule)
        file.writeText("""{"schedule":{"ads":[]}}""")
        assertEquals(mapOf("ads" to emptyList<Any>()), cache.schedule["schedule"])
    }
}
