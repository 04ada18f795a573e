/*
 * Converts a SearchEnginesConfiguration to and from a JSON object whose only name is "engines".
 * Each element is handed to whatever adapter Moshi resolves for List<SearchEngine>. "engines" is
 * required: an explicit null fails with unexpectedNull while reading, and an absent name fails
 * with missingProperty after the object is closed. Any other name is skipped with its value.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchEnginesConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchEnginesConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("engines")

  /**
   * A parameterized type is built because List::class alone carries no element type. Without it,
   * Moshi could not pick the SearchEngine adapter for the elements.
   */
  private val listOfSearchEngineAdapter: JsonAdapter<List<SearchEngine>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchEngine::class.java), emptySet(), "engines")

  public override fun toJson(writer: JsonWriter, value: SearchEnginesConfiguration?) {
    if (value == null) {
      // Null objects are rejected; callers wrap this adapter with nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("engines")
    listOfSearchEngineAdapter.toJson(writer, value.engines)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SearchEnginesConfiguration? {
    var engines: List<SearchEngine>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> engines = listOfSearchEngineAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "engines", "engines", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchEnginesConfiguration(
        engines = engines ?: throw Util.missingProperty("engines", "engines", reader)
    )
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SearchEnginesConfiguration").append(')') }
}
