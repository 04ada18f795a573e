// Stands for com.squareup.moshi.JsonUtf8Reader (not public: made by JsonReader.of; D = readJsonValue()). Kotlin, so
// that Java callers need not catch IOException.
package bh

import com.squareup.moshi.JsonReader
import java.io.Serializable
import okio.BufferedSource

class u_2(source: BufferedSource) {
    @JvmField
    val reader: JsonReader = JsonReader.of(source)

    /** The values read (maps, lists, strings, numbers, booleans) are all Serializable. */
    fun D(): Serializable? = reader.readJsonValue() as Serializable?
}
