/*
 * Reads and writes ArticlesByIdResponse as a JSON object with a single required key, articles,
 * whose array is converted by a list adapter obtained from Moshi. Unknown keys are skipped, and a
 * repeated articles key keeps the last value.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ArticlesByIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticlesByIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")
  private val listOfArticleDetailResponseAdapter: JsonAdapter<List<ArticleDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleDetailResponse::class.java),
      emptySet(), "articles")


  override fun toJson(writer: JsonWriter, value: ArticlesByIdResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    this.listOfArticleDetailResponseAdapter.toJson(writer, value.articles)
    writer.endObject()
  }

  /**
   * An empty array yields an empty list. A JSON null fails while reading, and a missing key fails
   * after endObject.
   */
  override fun fromJson(reader: JsonReader): ArticlesByIdResponse {
        var articles: List<ArticleDetailResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
              articles = this.listOfArticleDetailResponseAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("articles", "articles", reader)
            }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticlesByIdResponse(
        articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticlesByIdResponse)"
}
