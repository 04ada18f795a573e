/*
 * Converts PlatformVimeoUrlRequestBody to and from JSON with the keys approach and size. Writing
 * always emits both keys, so a null approach appears as an explicit JSON null. Reading starts
 * approach at "tus", so an absent key keeps that default, while an explicit null replaces it with
 * null. The size field is required and fails on null or when absent.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlatformVimeoUrlRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformVimeoUrlRequestBody>() {
  /**
   * This order gives approach index 0 and size index 1, which the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approach", "size")

  /**
   * Nullable String adapter, used only for approach.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "approach")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "size")

  public override fun toJson(writer: JsonWriter, value: PlatformVimeoUrlRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approach")
    nullableStringAdapter.toJson(writer, value.approach)
    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PlatformVimeoUrlRequestBody {
    // Seeded with the constructor default so it survives a missing key; for example,
    // {"size":"100"} yields approach "tus".
    var approach: String? = "tus"
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so {"approach":null} yields null, not the default.
        0 -> approach = nullableStringAdapter.fromJson(reader)
        1 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformVimeoUrlRequestBody(
      approach = approach,
      size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PlatformVimeoUrlRequestBody").append(')')
    }
}
