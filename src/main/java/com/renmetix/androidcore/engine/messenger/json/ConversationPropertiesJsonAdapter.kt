/*
 * Reads and writes a ConversationProperties value as a JSON object with two nullable keys, name
 * and image. fromJson accepts the keys in any order, keeps the last value seen for each, and skips
 * unknown keys. toJson always writes both names, in a fixed order. The image value goes through
 * whatever adapter the Moshi instance supplies for the SerializeNulls qualifier.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationProperties>() {
  /**
   * Index 0 is name and index 1 is image, and the when branches in fromJson rely on this order.
   */
  private val options = JsonReader.Options.of("name", "image")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  private val nullableStringAtSerializeNullsAdapter =
      moshi.adapter<String?>(String::class.java, setOf(SerializeNulls()), "image")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConversationProperties").append(')') }

  override fun fromJson(reader: JsonReader): ConversationProperties {
    var name: String? = null
    var image: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is absent leaves its local at null, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAtSerializeNullsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ConversationProperties(
        name = name,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    // A null name goes through the plain nullable adapter, so whether the pair is written depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAtSerializeNullsAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
