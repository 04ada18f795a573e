package app.config

import androidx.lifecycle.a1_2
import app.json.toSortedDeep

/**
 * This JSON object text with its keys sorted at every level, so two texts with the same content
 * compare equal whatever their key order or spacing. Text that is not a JSON object is returned
 * as it is.
 */
fun String.normalize(): String {
    val content = a1_2.d0(this) ?: return this
    return a1_2.c0(content.toSortedDeep()) ?: this
}
