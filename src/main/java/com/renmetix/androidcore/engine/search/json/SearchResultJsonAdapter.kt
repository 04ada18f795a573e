/*
 * Reads and writes a SearchResult as a JSON object with eight keys, where url is the only value
 * that must be present and non-null. The adapters for each value type are fetched from Moshi once
 * and reused, and one nullableStringAdapter serves title, summary, contentType and
 * contentDescription. fromJson gathers values into local nullable variables while scanning names
 * in any order. It builds the object only after endObject, so a missing url is caught at that
 * point rather than during the scan. Unknown keys are skipped.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("UNCHECKED_CAST")
class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
  /**
   * The order here fixes the indices 0 to 7 that selectName returns to the when branches below.
   */
  private val options: Options = Options.of("url", "title", "summary", "authors", "created",
      "contentType", "contentDescription", "attachments")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "authors")
  /**
   * The Moshi instance must be able to supply an adapter for Date, and the date format that is
   * read and written comes from that adapter.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")
  /**
   * Attachments are decoded generically: each element is a map whose values are whatever Moshi's
   * standard object handling produces, such as Double for numbers and maps for nested objects.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "attachments")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') }

  override fun fromJson(reader: JsonReader): SearchResult {
    var url: String? = null
    var title: String? = null
    var summary: String? = null
    var authors: List<String>? = null
    var created: Date? = null
    var contentType: String? = null
    var contentDescription: String? = null
    var attachments: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url fails at once with an unexpectedNull error that names the field and
        // the reader's path, instead of being stored.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> summary = nullableStringAdapter.fromJson(reader)
        3 -> authors = nullableListOfStringAdapter.fromJson(reader)
        4 -> created = nullableDateAdapter.fromJson(reader)
        5 -> contentType = nullableStringAdapter.fromJson(reader)
        6 -> contentDescription = nullableStringAdapter.fromJson(reader)
        7 -> attachments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"x"} gets through the loop but fails here with missingProperty, while
    // {"url":"a"} alone yields a result with every other field null.
    return SearchResult(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title,
        summary = summary,
        authors = authors,
        created = created,
        contentType = contentType,
        contentDescription = contentDescription,
        attachments = attachments
    )
  }

  /**
   * As in the response adapter, a null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SearchResult?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    // url is non-nullable in SearchResult, so this write never emits null.
    stringAdapter.toJson(writer, value.url)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value.summary)
    writer.name("authors")
    nullableListOfStringAdapter.toJson(writer, value.authors)
    writer.name("created")
    nullableDateAdapter.toJson(writer, value.created)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("contentDescription")
    nullableStringAdapter.toJson(writer, value.contentDescription)
    writer.name("attachments")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }
}
