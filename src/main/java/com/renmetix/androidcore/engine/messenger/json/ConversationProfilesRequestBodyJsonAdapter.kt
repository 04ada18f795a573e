/*
 * Converts ConversationProfilesRequestBody to and from JSON; both fields are optional, so fromJson
 * raises no missing or null property error of its own.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationProfilesRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationProfilesRequestBody>() {
    private val options = JsonReader.Options.of("since", "uids")
    /**
     * Boxed Long lookup so since can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "since")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "uids")

    /**
     * Writes both keys; a null field becomes a JSON null, or its key is dropped when the writer
     * does not serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationProfilesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("since")
        nullableLongAdapter.toJson(writer, value_.since)
        writer.name("uids")
        nullableListOfStringAdapter.toJson(writer, value_.uids)
        writer.endObject()
    }

    /**
     * An empty object {} yields since and uids both null; unknown keys are skipped and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ConversationProfilesRequestBody {
        reader.beginObject()
        var since: Long? = null
        var uids: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    since = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    uids = nullableListOfStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // No presence checks are needed because the constructor accepts null for both fields.
        return ConversationProfilesRequestBody(since, uids)
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationProfilesRequestBody)"
}
