/*
 * Converts a SearchEngine to and from a JSON object with "key", "label", "type" and "filters".
 * Reading collects each value into a local and then builds the object in one of two ways. If
 * "filters" was read, the primary constructor is called directly. Otherwise it uses the
 * constructor that takes a trailing int mask and a marker, which lets the class supply its own
 * value for filters. That constructor is looked up by reflection once and cached in
 * constructorRef. "key" and "type" are required, while "label" and "filters" may be null.
 */
package com.renmetix.androidcore.engine.feature

import app.bookmarks.ArticleListType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchEngineJsonAdapter(moshi: Moshi) : JsonAdapter<SearchEngine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "type", "filters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "label")

  private val searchEngineResultsTypeAdapter: JsonAdapter<ArticleListType> =
      moshi.adapter(ArticleListType::class.java, emptySet(), "type")

  private val nullableListOfSearchEngineFilterAdapter:
      JsonAdapter<List<SearchEngineFilter>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, SearchEngineFilter::class.java), emptySet(), "filters")

  /**
   * The constructor is looked up lazily on the first read that lacks "filters". Volatile lets a
   * value cached by one thread be seen by the others, though two threads may both do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchEngine>? = null

  public override fun toJson(writer: JsonWriter, value: SearchEngine?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("type")
    searchEngineResultsTypeAdapter.toJson(writer, value.type)
    writer.name("filters")
    nullableListOfSearchEngineFilterAdapter.toJson(writer, value.filters)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SearchEngine? {
    var key: String? = null
    var label: String? = null
    var type: ArticleListType? = null
    var filters: List<SearchEngineFilter>? = null
    // Starts with every bit set, which is -1. Bit 3 (value 8) stands for filters, the fourth
    // constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails immediately with unexpectedNull, and the same holds for "type"
          // below.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          type = searchEngineResultsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        3 -> {
          filters = nullableListOfSearchEngineFilterAdapter.fromJson(reader)
          // Clear the bit for `filters` so the constructor keeps the value read.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -9, that is -1 with bit 3 cleared. For example,
    // {"key":"a","type":…,"filters":[]} ends with mask0 equal to -9 and takes the direct call.
    // Without "filters", mask0 stays -1 and the reflective path runs.
    if (mask0 == 0xfffffff7.toInt()) {
      return SearchEngine(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          label = label,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          filters = filters
      )
    } else {
      // The parameter types must match that constructor's exact signature: the four properties in
      // order, then the int mask and the marker type.
      @Suppress("RemoveExplicitTypeArguments")
      val localConstructor: Constructor<SearchEngine> = this.constructorRef ?:
          SearchEngine::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          ArticleListType::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the same order as the lookup. The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          label,
          type ?: throw Util.missingProperty("type", "type", reader),
          filters,
          mask0,
          null
      )
    }
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SearchEngine").append(')') }
}
