/*
 * Converts MessagesResponse to and from a JSON object with one required array, messages, and skips
 * unknown keys while reading. Each element is delegated to the Message adapter resolved for
 * List<Message>, so one message that lacks a required field makes the whole response fail.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
  private val options = JsonReader.Options.of("messages")

  /**
   * Built from the parameterized type so that the element type Message is kept for the lookup.
   */
  private val listOfMessageAdapter =
      moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java,
      Message::class.java), emptySet(), "messages")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var messages: List<Message>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for messages throws at once, while an empty array is fine and gives an empty
        // list.
        0 -> messages = listOfMessageAdapter.fromJson(reader) ?:
            throw unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The value is still null only when the key was absent, as in {}, and that throws
    // missingProperty.
    return MessagesResponse(
        messages = messages ?: throw missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
