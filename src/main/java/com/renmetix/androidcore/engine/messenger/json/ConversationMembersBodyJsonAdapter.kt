/*
 * Converts ConversationMembersBody to and from a JSON object with keys action and uids, both
 * required and non-null, using a String and a List<String> delegate from Moshi.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationMembersBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationMembersBody>() {
    /**
     * Positions here give the 0 and 1 branches in fromJson.
     */
    private val options = JsonReader.Options.of("action", "uids")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "uids")

    /**
     * Writes action then uids; a null body throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConversationMembersBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value_.uids)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConversationMembersBody {
        reader.beginObject()
        var action: String? = null
        var uids: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for either key throws unexpectedNull immediately; a
                    // repeated key keeps its last value.
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
                    uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are reported after the object is fully read, action before uids, so
        // {"uids":[]} fails on action.
        if (action == null) throw Util.missingProperty("action", "action", reader)
        if (uids == null) throw Util.missingProperty("uids", "uids", reader)

        return ConversationMembersBody(action, uids)
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationMembersBody)"
}
