/*
 * Converts ArticleDetailResponse to and from a JSON object with two required keys, article and
 * sources, handing each value to an adapter obtained from the Moshi instance given at
 * construction. Reading accepts the keys in any order and skips unknown keys. A repeated key keeps
 * its last value. Reading fails if either key is absent or null, while writing always emits both
 * keys.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.renmetix.androidcore.engine.conf.json.SourceJson

import com.squareup.moshi.internal.Util

class ArticleDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleDetailResponse>() {
  /**
   * Index order here is what selectName in fromJson returns: 0 means article, 1 means sources, and
   * -1 means any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "sources")
  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")
  private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceJson::class.java), emptySet(),
      "sources")


  override fun toJson(writer: JsonWriter, value: ArticleDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    this.articleAdapter.toJson(writer, value.article)
    writer.name("sources")
    this.listOfSourceJsonAdapter.toJson(writer, value.sources)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ArticleDetailResponse {
        var article: Article? = null
        var sources: List<SourceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
              article = this.articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
                  "article", reader)
            }
        1 -> {
              sources = this.listOfSourceJsonAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("sources", "sources", reader)
            }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so an object missing a key has already been fully consumed
    // when the exception is thrown.
    return ArticleDetailResponse(
        article ?: throw Util.missingProperty("article", "article", reader),
        sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailResponse)"
}
