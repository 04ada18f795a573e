/*
 * Converts Profile to and from a JSON object whose three keys, uid, ruid and content, are all
 * required strings. Writing emits the keys in a fixed order. Reading accepts them in any order,
 * skips unknown keys, and fails when a value is null or a key never appears. A single String
 * adapter taken from the supplied Moshi instance handles all three values.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * A key's position here is the index that selectName returns in fromJson: 0 is uid, 1 is ruid
   * and 2 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "ruid", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uid")

  public override fun toJson(writer: JsonWriter, value_: Profile?) {
    // A null Profile is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("ruid")
    stringAdapter.toJson(writer, value_.ruid)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Profile? {
    reader.beginObject()
    var uid: String? = null
    var ruid: String? = null
    var content: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, which is a different error from the missingProperty
        // thrown at the end for an absent key.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
            reader)

        1 -> ruid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruid", "ruid",
            reader)

        2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so the matching missingProperty throws.
    // When a key is repeated, the last value wins.
    return Profile(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        ruid = ruid ?: throw Util.missingProperty("ruid", "ruid", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }
}
