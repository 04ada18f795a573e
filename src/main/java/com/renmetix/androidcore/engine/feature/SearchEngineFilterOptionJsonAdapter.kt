/*
 * Converts a SearchEngineFilterOption to and from a JSON object with the names "key" and "label".
 * Writing always emits both names in that order. Reading matches each name against the options
 * table, so the input may list them in any order, and any other name is skipped. "key" must be
 * present and non-null, while "label" may be null or absent.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchEngineFilterOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchEngineFilterOption>() {
  /**
   * Each name's position in this table is the number selectName returns, so 0 is "key" and 1 is
   * "label" in fromJson's branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "label")

  public override fun toJson(writer: JsonWriter, value: SearchEngineFilterOption?) {
    if (value == null) {
      // Null objects are rejected here; callers that need to write null go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SearchEngineFilterOption? {
    var key: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "key" fails at once, while a missing "key" only fails after
        // the object is closed.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        // An explicit null and an absent "label" both leave label as null.
        1 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchEngineFilterOption(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label
    )
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchEngineFilterOption").append(')') }
}
