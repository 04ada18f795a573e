/*
 * Converts ProfilesSearchBody to and from a JSON object with the keys q and filter. q is
 * mandatory, and fromJson throws when it is null or absent. filter may be missing or null, in
 * which case it stays null. Because the map's values are typed Any, Moshi chooses their JSON form
 * from each value's runtime type when writing.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfilesSearchBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilesSearchBody>() {
  /**
   * Index 0 is q and index 1 is filter in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("q", "filter")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "q")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "filter")

  public override fun toJson(writer: JsonWriter, value_: ProfilesSearchBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("q")
    stringAdapter.toJson(writer, value_.q)
    writer.name("filter")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ProfilesSearchBody? {
    reader.beginObject()
    var q: String? = null
    var filter: Map<String, Any>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for q throws unexpectedNull here, while an absent q is caught later as
        // missingProperty.
        0 -> q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q", reader)
        1 -> filter = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // filter needs no check, because the constructor accepts null for it.
    return ProfilesSearchBody(
        q = q ?: throw Util.missingProperty("q", "q", reader),
        filter = filter
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProfilesSearchBody").append(')') }
}
