/*
 * Converts Conversation objects to and from JSON objects through Moshi, fetching one delegate
 * adapter per field type from the given Moshi instance at construction. toJson writes all ten keys
 * in a fixed order. fromJson reads keys in any order into locals and skips unknown ones. Only
 * after the object closes does it check the four required fields, and then it calls the
 * constructor.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson are
     * numbered to match this order; e.g. "type" is 4.
     */
    private val options = JsonReader.Options.of("id", "members", "cdate", "mdate", "type", "props", "lastSeenMsgDate", "newMsgCount", "latestMsg", "auto")
    /**
     * Shared by id and type; both are non-null in Conversation, and fromJson treats a JSON null
     * for either as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "members")
    /**
     * Both Date lookups need a Date adapter registered on the Moshi instance, since Moshi.adapter
     * throws when it finds none.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "cdate")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "mdate")
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "props")
    /**
     * javaObjectType requests the boxed Integer adapter, which can carry the null that a primitive
     * int could not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "newMsgCount")
    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java, emptySet(), "latestMsg")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "auto")

    /**
     * Rejects a null value outright; callers that must write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("members")
        listOfStringAdapter.toJson(writer, value_.members)
        writer.name("cdate")
        dateAdapter.toJson(writer, value_.cdate)
        writer.name("mdate")
        // A null mdate goes to the delegate as null, which writes a JSON null, or drops the key
        // when the writer does not serialize nulls.
        nullableDateAdapter.toJson(writer, value_.mdate)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("props")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.props)
        writer.name("lastSeenMsgDate")
        nullableDateAdapter.toJson(writer, value_.lastSeenMsgDate)
        writer.name("newMsgCount")
        nullableIntAdapter.toJson(writer, value_.newMsgCount)
        writer.name("latestMsg")
        nullableMessageAdapter.toJson(writer, value_.latestMsg)
        writer.name("auto")
        nullableBooleanAdapter.toJson(writer, value_.auto)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Conversation {
        reader.beginObject()
        var id: String? = null
        var members: List<String>? = null
        var createDate: Date? = null
        var modifyDate: Date? = null
        var type: String? = null
        var props: Map<String, Any>? = null
        var lastSeenMsgDate: Date? = null
        var newMsgCount: Int? = null
        var latestMsg: Message? = null
        var auto: Boolean? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so
                    // {"id":"a","x":{"y":1}} parses as if x were absent.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key fails at once with unexpectedNull; an
                    // absent key is only caught after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    members = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                }
                2 -> {
                    createDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate", "cdate", reader)
                }
                3 -> {
                    modifyDate = nullableDateAdapter.fromJson(reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                5 -> {
                    props = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                6 -> {
                    lastSeenMsgDate = nullableDateAdapter.fromJson(reader)
                }
                7 -> {
                    newMsgCount = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    latestMsg = nullableMessageAdapter.fromJson(reader)
                }
                9 -> {
                    auto = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is consumed first. The first
        // missing field in the order id, members, cdate, type is the one reported.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (members == null) throw Util.missingProperty("members", "members", reader)
        if (createDate == null) throw Util.missingProperty("cdate", "cdate", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)

        return Conversation(id, members, createDate, modifyDate, type, props, lastSeenMsgDate, newMsgCount, latestMsg, auto)
    }

    override fun toString(): String = "GeneratedJsonAdapter(Conversation)"
}
