// Stands for com.squareup.moshi.JsonAdapter (a = fromJson(reader), f = toJson(writer, value), b = fromJson(String),
// e = toJson(value), d = nullSafe()). Kotlin, so that Java callers need not catch IOException.
package bh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

abstract class o<T> : JsonAdapter<T>() {
    abstract fun a(reader: t_2): T?

    abstract fun f(writer: x, value: T?)

    override fun fromJson(reader: JsonReader): T? = a(t_2(reader))

    override fun toJson(writer: JsonWriter, value: T?) = f(x(writer), value)

    fun b(json: String): T? = fromJson(json)

    fun e(value: T?): String = toJson(value)

    fun d(): JsonAdapter<T> = nullSafe()

    companion object {
        /** A real adapter seen as an o. */
        @JvmStatic
        fun <T> of(adapter: JsonAdapter<T>): o<T> = object : o<T>() {
            override fun a(reader: t_2): T? = adapter.fromJson(reader.reader)

            override fun f(writer: x, value: T?) = adapter.toJson(writer.writer, value)
        }
    }
}
