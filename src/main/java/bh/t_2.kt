// Stands for com.squareup.moshi.JsonReader (whose constructor is not public, so this wraps one). Kotlin, so that
// Java callers need not catch IOException.
package bh

import com.squareup.moshi.JsonReader

class t_2(@JvmField val reader: JsonReader) {
    /** peek(), as the unboxed token (ordinal + 1; 9 = NULL). */
    fun y(): Int = reader.peek().ordinal + 1

    fun t() { reader.nextNull<Any>() }

    fun v(): String = reader.nextString()

    fun b() = reader.beginObject()

    fun d() = reader.endObject()

    fun i(): Boolean = reader.hasNext()

    fun E(options: a_2): Int = reader.selectName(options.options)

    fun F() = reader.skipName()

    fun G() = reader.skipValue()

    /** Stands for com.squareup.moshi.JsonReader.Options. */
    class a_2 private constructor(@JvmField val options: JsonReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg names: String): a_2 = a_2(JsonReader.Options.of(*names))
        }
    }
}
