/*
 * Converts ConversationUpdateResponse to and from a JSON object whose only key is mdate. Reading
 * accepts a missing or null mdate and skips other keys, and writing always emits the mdate name.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ConversationUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationUpdateResponse>() {
  private val options = JsonReader.Options.of("mdate")

  /**
   * Moshi has no built-in adapter for java.util.Date, so this lookup needs one registered on the
   * supplied Moshi instance, or construction fails.
   */
  private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "mdate")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ConversationUpdateResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationUpdateResponse {
    var mdate: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mdate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ConversationUpdateResponse(
        mdate = mdate
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("mdate")
    // Passes mdate even when it is null, which leaves its encoding to the Date adapter.
    nullableDateAdapter.toJson(writer, value_.mdate)
    writer.endObject()
  }
}
