/*
 * Converts SearchEngineRequestBody to and from a JSON object with Moshi. fromJson walks the
 * object's names once and reads each known property through a shared per-type delegate adapter. It
 * records in a bit mask which properties appeared. It then calls the plain constructor when all
 * ten appeared, or else a reflectively found defaults constructor that fills in the missing ones.
 * toJson writes all ten names in a fixed order, and the only state kept between calls is the
 * cached constructor.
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

internal class SearchEngineRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchEngineRequestBody>() {
    /**
     * The positions here are the indices that selectName returns, so this order must match the
     * when branches in fromJson; adding or reordering a name means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourcelist",
            "taglist",
            "q",
            "tag",
            "start",
            "rows",
            "channels",
            "since",
            "until",
            "filters")

    /**
     * One adapter serves every Int? property (sourcelist, taglist, start, rows); asking for the
     * boxed Int class lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sourcelist")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "q")

    /**
     * Moshi ships no Date adapter, so the Moshi passed in needs one registered for Date, or this
     * lookup fails when the adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "since")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String,
            List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
            emptySet(), "filters")

    /**
     * Caches the defaults constructor after its first reflective lookup; Volatile makes the stored
     * value visible across threads, and concurrent first calls at worst look it up more than once.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEngineRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngineRequestBody)"

    override fun fromJson(reader: JsonReader): SearchEngineRequestBody {
        var sourcelist: Int? = null
        var taglist: Int? = null
        var q: String? = null
        var tag: String? = null
        var start: Int? = null
        var rows: Int? = null
        var channels: String? = null
        var since: Date? = null
        var until: Date? = null
        var filters: Map<String, List<String>>? = null
        // Each property read from the JSON clears its bit; set bits fall back to the defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sourcelist = nullableIntAdapter.fromJson(reader)
                    // Each branch clears its own bit, 0x1 for sourcelist up to 0x200 for filters;
                    // a repeated name clears the same bit again, and its last value wins.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    taglist = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    q = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    start = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    rows = nullableIntAdapter.fromJson(reader)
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
                    filters = nullableMapOfStringListOfStringAdapter.fromJson(reader)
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
        // -1 with the low ten bits cleared is -1024, which means every property was present and no
        // default is needed. If only q appeared, the mask is -1 & ~0x4 = -5, so the else branch
        // runs.
        if (mask0 == -1024) {
            return SearchEngineRequestBody(
                    sourcelist = sourcelist,
                    taglist = taglist,
                    q = q,
                    tag = tag,
                    start = start,
                    rows = rows,
                    channels = channels,
                    since = since,
                    until = until,
                    filters = filters
            )
        } else {
            // The lookup names the defaults constructor's exact signature: the ten property types
            // as boxed classes, then an int for the mask, then the marker type.
            val localConstructor: Constructor<SearchEngineRequestBody> = this.constructorRef
                    ?: SearchEngineRequestBody::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, Date::class.java,
                            Date::class.java, Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with their
            // declared defaults; the trailing null fills the marker parameter.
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
                    filters,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected here; an adapter wrapped with nullSafe() writes a JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: SearchEngineRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; the writer's serializeNulls setting
        // decides whether such a null pair reaches the output.
        writer.name("sourcelist")
        nullableIntAdapter.toJson(writer, value_.sourcelist)
        writer.name("taglist")
        nullableIntAdapter.toJson(writer, value_.taglist)
        writer.name("q")
        nullableStringAdapter.toJson(writer, value_.q)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("start")
        nullableIntAdapter.toJson(writer, value_.start)
        writer.name("rows")
        nullableIntAdapter.toJson(writer, value_.rows)
        writer.name("channels")
        nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("since")
        nullableDateAdapter.toJson(writer, value_.since)
        writer.name("until")
        nullableDateAdapter.toJson(writer, value_.until)
        writer.name("filters")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }
}
