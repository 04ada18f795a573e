package app.birthdays

import app.grid2.CellItem
import context.ProfileContext
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The next day the profile's birthday falls on, today included, at local midnight; null when the
 * profile has no readable birthday. A 29 February birthday falls on 1 March in other years.
 */
fun ProfileContext.getNextBirthday(): Date? {
    val birthday = profile.getBirthday() ?: return null
    // The stored date is midnight UTC, so its day is read in UTC.
    val born = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = birthday }
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val next = Calendar.getInstance().apply {
        clear()
        set(today.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH))
    }
    if (next.before(today)) {
        next.add(Calendar.YEAR, 1)
        next.set(Calendar.MONTH, born.get(Calendar.MONTH))
        next.set(Calendar.DAY_OF_MONTH, born.get(Calendar.DAY_OF_MONTH))
    }
    return next.time
}

/** Orders profiles by their next birthday, soonest first. */
class ProfileContextComparator : Comparator<ProfileContext> {
    override fun compare(a: ProfileContext, b: ProfileContext): Int =
        compareValues(a.getNextBirthday(), b.getNextBirthday())
}

/** Orders the cells of one birthday by their title, ignoring case. */
class CellItemComparator : Comparator<CellItem> {
    override fun compare(a: CellItem, b: CellItem): Int =
        compareValues(a.title?.lowercase(), b.title?.lowercase())
}
