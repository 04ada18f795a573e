/*
 * Converts ConversationResponse to and from a JSON object with a single required key,
 * conversation, and skips unknown keys while reading. The inner value is always handed to the
 * Moshi adapter for Conversation.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ConversationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationResponse>() {
  private val options = JsonReader.Options.of("conversation")

  /**
   * Looked up once at construction and reused for every read and write.
   */
  private val conversationAdapter = moshi.adapter<Conversation>(Conversation::class.java, emptySet(),
      "conversation")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConversationResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationResponse {
    var conversation: Conversation? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, which is a different error
        // from the key being absent.
        0 -> conversation = conversationAdapter.fromJson(reader) ?:
            throw unexpectedNull("conversation", "conversation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The value is still null only if the key never appeared, so an input of {} throws
    // missingProperty.
    return ConversationResponse(
        conversation = conversation ?: throw missingProperty("conversation", "conversation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("conversation")
    conversationAdapter.toJson(writer, value_.conversation)
    writer.endObject()
  }
}
