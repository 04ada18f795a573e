package app.config

import java.util.Date
import java.util.concurrent.TimeUnit

/** Whole days from this date to the other one (negative when the other one is earlier). */
fun Date.daysBetween(other: Date): Int = TimeUnit.MILLISECONDS.toDays(other.time - time).toInt()
