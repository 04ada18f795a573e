/*
 * Checks DateUtils2 hashing and day comparison, and the birthday checks of ContactProfile and
 * User. hash gives the standard lowercase hex SHA-256 of abc, and checksumOf matches it. isSameDay
 * counts only the calendar day and gives false for null. A 1992 birth date counts as a birthday
 * only on today's month and day.
 */
package app.config

import app.article.ContactProfile
import app.user.profile.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Content checksums and same-day checks that change detection, birthdays and the agenda rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until CoreApplication compiles
class DateUtils2Test {
    /**
     * clear() wipes the current time first, so seconds and milliseconds are zero and the date
     * depends only on the arguments; month is zero-based.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.time

    @Test
    fun checksumIsTheHexSha256OfTheText() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", DateUtils2.hash("abc"))
        assertEquals(DateUtils2.hash("abc"), DateUtils2.checksumOf("abc"))
        assertTrue(DateUtils2.hash("abc") != DateUtils2.hash("abd"))
    }

    @Test
    fun sameDayIsTheCalendarDayNotTwentyFourHours() {
        assertTrue(DateUtils2.isSameDay(at(2026, Calendar.MARCH, 3, 0, 1), at(2026, Calendar.MARCH, 3, 23, 59)))
        // One minute before midnight and one minute after are two minutes apart, yet they fall on
        // different days.
        assertFalse(DateUtils2.isSameDay(at(2026, Calendar.MARCH, 3, 23, 59), at(2026, Calendar.MARCH, 4, 0, 1)))
        assertFalse(DateUtils2.isSameDay(at(2025, Calendar.MARCH, 3, 12, 0), at(2026, Calendar.MARCH, 3, 12, 0)))
        assertFalse(DateUtils2.isSameDay(null, at(2026, Calendar.MARCH, 3, 12, 0)))
    }

    @Test
    fun aBirthdayOfAnEarlierYearIsTodayOnItsDayOnly() {
        // Adds 1 because Calendar months start at 0, so March 3 becomes 1992-03-03; Locale.US
        // keeps the digits ASCII.
        fun dateOfBirth(day: Calendar) = String.format(Locale.US, "1992-%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        fun contact(dob: String) = ContactProfile("u1", "r1", null, null, null, null, null, null, null, null, null, null, null, null, null,
            "{\"attributes\":{\"dateOfBirth\":\"$dob\"}}", null)
        val today = dateOfBirth(Calendar.getInstance())
        val tomorrow = dateOfBirth(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        assertTrue(contact(today).hasBirthdayToday())
        assertFalse(contact(tomorrow).hasBirthdayToday())
        assertTrue(User(mapOf("attributes" to mapOf("dateOfBirth" to today))).hasBirthdayToday())
        assertFalse(User(mapOf("attributes" to mapOf("dateOfBirth" to tomorrow))).hasBirthdayToday())
    }
}
