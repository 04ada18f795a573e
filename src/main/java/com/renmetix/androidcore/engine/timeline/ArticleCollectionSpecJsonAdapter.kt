/*
 * Converts ArticleCollectionSpec objects to and from JSON objects with Moshi, with one key per
 * property. Reading stores each value in a nullable local while it walks the object's keys. The
 * spec is built only after the object closes, so the order of keys in the input does not matter.
 * Four delegate adapters are taken from the Moshi instance once, at construction: String, a list
 * of Long, Int and nullable Date. Writing emits all seven keys in declaration order.
 */
package com.renmetix.androidcore.engine.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.util.Date

class ArticleCollectionSpecJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCollectionSpec>() {
    /**
     * The indices 0 to 6 in this list are the branch numbers in fromJson, so adding or reordering
     * a key means changing those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "channelId", "channelCategory", "sources", "max", "offset",
                              "mdate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, because a list's element type has
     * to be an object type.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                      emptySet(), "sources")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "max")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "mdate")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleCollectionSpec)"

    override fun fromJson(reader: JsonReader): ArticleCollectionSpec {
        reader.beginObject()
        var id: String? = null
        var channelId: String? = null
        var channelCategory: String? = null
        var sources: List<Long>? = null
        // max and offset are nullable locals so that "not seen yet" can be told apart from a real
        // value of 0.
        var max: Int? = null
        var offset: Int? = null
        var mdate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped with its whole value, even if that value is a
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                }
                1 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "channelId", "channelId", reader)
                }
                2 -> {
                    channelCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "channelCategory", "channelCategory", reader)
                }
                3 -> {
                    // A JSON null for sources fails, but an empty array is accepted and gives an
                    // empty list.
                    sources = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sources", "sources", reader)
                }
                4 -> {
                    max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                            reader)
                }
                5 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                            "offset", reader)
                }
                // There is no null check here: a JSON null for mdate and a missing mdate key both
                // leave mdate null.
                6 -> mdate = nullableDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every required field that was never seen fails here. For example, an object with all
        // keys except offset fails on offset.
        return ArticleCollectionSpec(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
            channelCategory =
        channelCategory ?: throw Util.missingProperty("channelCategory", "channelCategory", reader),
            sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            mdate = mdate)
    }

    override fun toJson(writer: JsonWriter, value: ArticleCollectionSpec?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("channelCategory")
        stringAdapter.toJson(writer, value.channelCategory)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value.sources)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("mdate")
        // The mdate key is written whatever its value, so a null date is passed to the Date
        // adapter along with its name.
        nullableDateAdapter.toJson(writer, value.mdate)
        writer.endObject()
    }
}
