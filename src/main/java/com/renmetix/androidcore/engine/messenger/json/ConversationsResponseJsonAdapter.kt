/*
 * Converts ConversationsResponse to and from a JSON object that holds one required array,
 * conversations. The list adapter is built for the parameterized type List<Conversation>, so each
 * element goes through the Moshi adapter for Conversation. Unknown keys are skipped. A null array
 * and a missing key both end in an exception, not an empty list.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ConversationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationsResponse>() {
  private val options = JsonReader.Options.of("conversations")

  /**
   * Types.newParameterizedType keeps the element type, which a lookup with the raw
   * List::class.java would lose.
   */
  private val listOfConversationAdapter =
      moshi.adapter<List<Conversation>>(Types.newParameterizedType(List::class.java,
      Conversation::class.java), emptySet(), "conversations")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationsResponse {
    var conversations: List<Conversation>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conversations = listOfConversationAdapter.fromJson(reader) ?:
            throw unexpectedNull("conversations", "conversations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An empty array [] is accepted and gives an empty list, and only an absent key reaches
    // missingProperty.
    return ConversationsResponse(
        conversations = conversations ?: throw missingProperty("conversations", "conversations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("conversations")
    listOfConversationAdapter.toJson(writer, value_.conversations)
    writer.endObject()
  }
}
