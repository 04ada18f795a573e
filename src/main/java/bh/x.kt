// Stands for com.squareup.moshi.JsonWriter (whose constructor is not public, so this wraps one). Kotlin, so that
// Java callers need not catch IOException.
package bh

import com.squareup.moshi.JsonWriter

class x(@JvmField val writer: JsonWriter) {
    fun b() { writer.beginObject() }

    fun g() { writer.endObject() }

    fun j(name: String) { writer.name(name) }

    fun n() { writer.nullValue() }

    fun D(value: String?) { writer.value(value) }
}
