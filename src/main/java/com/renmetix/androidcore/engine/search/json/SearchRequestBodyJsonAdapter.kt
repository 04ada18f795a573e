/*
 * Converts SearchRequestBody to and from a JSON object with Moshi, reading the nested engines map
 * through whatever SearchEngineRequestBody adapter Moshi supplies. fromJson reads each name once
 * and rejects a JSON null for the four Int fields. It tracks in a bit mask which defaulted
 * properties appeared. When all nine appeared, it calls the plain constructor; otherwise a cached
 * reflective defaults constructor fills in 1, 1, 0, 24 and the null defaults. toJson writes all
 * ten names in a fixed order.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class SearchRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sourcelist",
            "taglist",
            "q",
            "tag",
            "start",
            "rows",
            "channels",
            "since",
            "until",
            "engines")

    /**
     * This adapter serves the four non-null Int fields; a JSON null for any of them makes fromJson
     * throw instead of falling back to the default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sourcelist")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "q")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "since")

    /**
     * Map keys are strings, and each value goes through the adapter Moshi holds for
     * SearchEngineRequestBody.
     */
    private val nullableMapOfStringSearchEngineRequestBodyAdapter: JsonAdapter<Map<String,
            SearchEngineRequestBody>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, SearchEngineRequestBody::class.java), emptySet(), "engines")

    @Volatile
    private var constructorRef: Constructor<SearchRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchRequestBody)"

    override fun fromJson(reader: JsonReader): SearchRequestBody {
        // These zeros are not the class defaults. An absent field keeps its mask bit set, and the
        // constructor then uses 1, 1, 0 or 24, ignoring the zero it was passed.
        var sourcelist: Int? = 0
        var taglist: Int? = 0
        var q: String? = null
        var tag: String? = null
        var start: Int? = 0
        var rows: Int? = 0
        var channels: String? = null
        var since: Date? = null
        var until: Date? = null
        var engines: Map<String, SearchEngineRequestBody>? = null
        // Each defaulted property read from the JSON clears its bit; set bits fall back to the defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sourcelist = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("sourcelist", "sourcelist", reader)
                    // Each defaulted property clears its own bit, from 0x1 for sourcelist to 0x200
                    // for engines, skipping 0x4.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    taglist = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("taglist", "taglist", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // q has no default, so it clears no bit; if the name is absent, q stays null,
                    // which its nullable type accepts.
                    q = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    start = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("start", "start", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    rows = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("rows", "rows", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    channels = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    since = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    until = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    engines = nullableMapOfStringSearchEngineRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1020 is -1 with 0x3FB cleared, that is, every bit except 0x4, so it means all nine
        // defaulted properties were present, whatever happened with q. For JSON holding only q,
        // the mask stays -1, and the else branch gives sourcelist 1, taglist 1, start 0 and rows
        // 24.
        if (mask0 == -1020) {
            // The casts hold because this branch is reached only after all four Int fields were
            // read, and a null for any of them would already have thrown.
            return SearchRequestBody(
                    sourcelist = sourcelist as Int,
                    taglist = taglist as Int,
                    q = q,
                    tag = tag,
                    start = start as Int,
                    rows = rows as Int,
                    channels = channels,
                    since = since,
                    until = until,
                    engines = engines
            )
        } else {
            // The four Int parameters are looked up as primitive int to match their non-null
            // declarations, unlike the boxed types in SearchEngineRequestBodyJsonAdapter.
            val localConstructor: Constructor<SearchRequestBody> = this.constructorRef
                    ?: SearchRequestBody::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, Date::class.java,
                            Date::class.java, Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For each set mask bit, the constructor discards the passed argument and uses the
            // declared default; the final null fills the marker parameter.
            return localConstructor.newInstance(
                    sourcelist,
                    taglist,
                    q,
                    tag,
                    start,
                    rows,
                    channels,
                    since,
                    until,
                    engines,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourcelist")
        intAdapter.toJson(writer, value_.sourcelist)
        writer.name("taglist")
        intAdapter.toJson(writer, value_.taglist)
        writer.name("q")
        // q is written even when null; whether that pair appears in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.q)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.name("rows")
        intAdapter.toJson(writer, value_.rows)
        writer.name("channels")
        nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("since")
        nullableDateAdapter.toJson(writer, value_.since)
        writer.name("until")
        nullableDateAdapter.toJson(writer, value_.until)
        writer.name("engines")
        nullableMapOfStringSearchEngineRequestBodyAdapter.toJson(writer, value_.engines)
        writer.endObject()
    }
}
