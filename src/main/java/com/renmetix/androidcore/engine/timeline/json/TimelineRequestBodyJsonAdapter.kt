/*
 * Converts TimelineRequestBody to and from a JSON object with two required keys, writing
 * articleCollectionSpecs before lang regardless of the constructor's parameter order. Reading
 * accepts the keys in any order and skips others. It builds the object with named arguments, so
 * the options order and the constructor order need not match.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec

import com.squareup.moshi.internal.Util

class TimelineRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimelineRequestBody>() {
  /**
   * selectName returns indexes that follow this list, so 0 is articleCollectionSpecs and 1 is
   * lang. Reordering the list requires swapping the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleCollectionSpecs", "lang")
  private val listOfArticleCollectionSpecAdapter: JsonAdapter<List<ArticleCollectionSpec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCollectionSpec::class.java),
      emptySet(), "articleCollectionSpecs")
  /**
   * Non-nullable String adapter: lang may be an empty string but not null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")


  override fun toJson(writer: JsonWriter, value: TimelineRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleCollectionSpecs")
    this.listOfArticleCollectionSpecAdapter.toJson(writer, value.articleCollectionSpecs)
    writer.name("lang")
    this.stringAdapter.toJson(writer, value.lang)
    writer.endObject()
  }

  /**
   * An absent key raises missingProperty after endObject, while a key present with a JSON null
   * raises unexpectedNull at once. An empty spec array is therefore the only accepted way to send
   * no specs.
   */
  override fun fromJson(reader: JsonReader): TimelineRequestBody {
        var articleCollectionSpecs: List<ArticleCollectionSpec>? = null
        var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
              articleCollectionSpecs = this.listOfArticleCollectionSpecAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("articleCollectionSpecs", "articleCollectionSpecs",
                  reader)
            }
        1 -> {
              lang = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang",
                  "lang", reader)
            }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineRequestBody(
        articleCollectionSpecs = articleCollectionSpecs ?: throw Util.missingProperty("articleCollectionSpecs",
            "articleCollectionSpecs", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineRequestBody)"
}
