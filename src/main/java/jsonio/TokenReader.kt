// Stands for com.squareup.moshi.JsonReader (whose constructor is not public, so this wraps one). Kotlin, so that
// Java callers need not catch IOException.
package jsonio

import com.squareup.moshi.JsonReader

class TokenReader(@JvmField val reader: JsonReader) {
    fun nextString(): String = reader.nextString()
}
