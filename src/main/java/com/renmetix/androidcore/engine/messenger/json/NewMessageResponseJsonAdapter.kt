/*
 * Converts NewMessageResponse to and from a JSON object whose only key, message, goes through the
 * Moshi adapter for Message. Unknown keys are skipped on read. Reading fails unless message is
 * present and non-null, and the error names the field.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NewMessageResponseJsonAdapter(moshi: Moshi): JsonAdapter<NewMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(${"NewMessageResponse"})"

  override fun toJson(writer: JsonWriter, value: NewMessageResponse?) {
    // A null response is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NewMessageResponse {
    reader.beginObject()
    var message: Message? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          message = messageAdapter.fromJson(reader)
          // An explicit JSON null fails immediately, before the remaining keys are read.
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported as missing, separately from an explicit null, once the
    // whole object has been consumed.
    return if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    } else {
      NewMessageResponse(
        message = message
      )
    }
  }
}
