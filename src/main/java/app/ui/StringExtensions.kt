package app.ui

import android.text.SpannableString
import java.util.Date

// The helpers of StringUtilsKt in the extension form the Kotlin callers use

fun String?.nullIfEmpty(): String? = StringUtilsKt.nullIfEmpty(this)

fun String.parseDate(): Date? = StringUtilsKt.parseDate(this)

fun String.truncate(length: Int): String = StringUtilsKt.truncate(this, length)

fun SpannableString.applyBoldSpan(boldText: String) = StringUtilsKt.applyBoldSpan(this, boldText)
