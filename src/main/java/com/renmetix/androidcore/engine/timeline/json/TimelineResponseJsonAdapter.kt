/*
 * Serializes TimelineResponse as an object with one required collections array and parses it back,
 * handing the list to an adapter obtained from Moshi. Extra keys are skipped. A null or missing
 * collections key stops parsing with an exception.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class TimelineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineResponse>() {
  /**
   * With only one option, selectName returns 0 for collections and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collections")
  private val listOfArticleCollectionAdapter: JsonAdapter<List<ArticleCollection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCollection::class.java),
      emptySet(), "collections")


  override fun toJson(writer: JsonWriter, value: TimelineResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collections")
    this.listOfArticleCollectionAdapter.toJson(writer, value.collections)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): TimelineResponse {
        var collections: List<ArticleCollection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
              collections = this.listOfArticleCollectionAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("collections", "collections", reader)
            }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after endObject, so an empty object {} is fully consumed and then rejected as
    // missing collections.
    return TimelineResponse(
        collections ?: throw Util.missingProperty("collections", "collections", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineResponse)"
}
