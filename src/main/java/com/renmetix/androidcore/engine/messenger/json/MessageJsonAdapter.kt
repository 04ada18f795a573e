/*
 * Converts Message to and from a JSON object with nine keys. fromJson gathers each known key into
 * a nullable local and builds the Message only after the object closes. The four non-null
 * properties, id, cdate, status and type, are therefore checked twice: an explicit null fails
 * during the read, and an absent key fails at construction. toJson writes all nine names in a
 * fixed order whether or not the values are null. Adapters are resolved once from the Moshi
 * instance and shared by properties of the same type.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  /**
   * The when branches in fromJson use positions in this list, 0 for id through 8 for attachments.
   * Inserting or reordering a name means renumbering those branches to match.
   */
  private val options = JsonReader.Options.of("id", "conversation", "from", "cdate", "message",
      "status", "type", "meta", "attachments")

  /**
   * Serves both id and type, because Moshi finds adapters by type and qualifiers, so the name
   * argument does not bind this adapter to one property.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Shared by conversation, from, message and meta.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "conversation")

  private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "cdate")

  /**
   * Requested for the primitive boolean type, which matches the non-null status property.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Map values are typed Any, so Moshi decodes them generically, and a JSON number such as 3 comes
   * back as the Double 3.0.
   */
  private val nullableListOfMapOfStringAnyAdapter =
      moshi.adapter<List<Map<String, Any?>>?>(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "attachments")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  override fun fromJson(reader: JsonReader): Message {
    var id: String? = null
    var conversation: String? = null
    var from: String? = null
    var cdate: Date? = null
    var message: String? = null
    var status: Boolean? = null
    var type: String? = null
    var meta: String? = null
    var attachments: List<Map<String, Any?>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> conversation = nullableStringAdapter.fromJson(reader)
        2 -> from = nullableStringAdapter.fromJson(reader)
        3 -> cdate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("cdate", "cdate", reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        6 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        7 -> meta = nullableStringAdapter.fromJson(reader)
        8 -> attachments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing required key stops here. For example, an object that has id, cdate and status but
    // no type throws missingProperty for type.
    return Message(
        id = id ?: throw missingProperty("id", "id", reader),
        conversation = conversation,
        from = from,
        cdate = cdate ?: throw missingProperty("cdate", "cdate", reader),
        message = message,
        status = status ?: throw missingProperty("status", "status", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        meta = meta,
        attachments = attachments
    )
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("conversation")
    nullableStringAdapter.toJson(writer, value_.conversation)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("cdate")
    dateAdapter.toJson(writer, value_.cdate)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value_.meta)
    writer.name("attachments")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }
}
