/*
 * Converts ImageMediaUploadRequestBody to and from a JSON object with the two string keys image
 * and mimeType. Writing emits both keys in a fixed order through one shared String adapter.
 * Reading matches keys by index against a prebuilt options table, skips unknown keys, and builds
 * the body only after the object is closed. Both fields are required, so a JSON null or an absent
 * key raises a JsonDataException naming the property.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMediaUploadRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImageMediaUploadRequestBody>() {
  /**
   * The order matters: selectName returns 0 for image and 1 for mimeType, and the when branches in
   * fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "mimeType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  public override fun toJson(writer: JsonWriter, value: ImageMediaUploadRequestBody?) {
    if (value == null) {
      // A null body is rejected rather than written as JSON null; callers that want null output
      // must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value.mimeType)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ImageMediaUploadRequestBody {
    var image: String? = null
    var mimeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
            "mimeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so the whole object is consumed first; for
    // example, {"image":"x"} fails on mimeType.
    return ImageMediaUploadRequestBody(
      image = image ?: throw Util.missingProperty("image", "image", reader),
      mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader)
    )
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ImageMediaUploadRequestBody").append(')')
    }
}
