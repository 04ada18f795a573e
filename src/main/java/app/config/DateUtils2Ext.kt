package app.config

import java.util.Date

// DateUtils2's checksum and day comparison in the extension form the Kotlin callers use

fun String.checksum(): String = DateUtils2.hash(this)

fun Date.isSameDay(other: Date?): Boolean = DateUtils2.isSameDay(this, other)
