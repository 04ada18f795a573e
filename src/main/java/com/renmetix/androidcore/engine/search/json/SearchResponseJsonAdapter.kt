/*
 * Converts a SearchResponse to and from a JSON object with the keys count, articles, results and
 * pagination, handing each value to an adapter taken from the Moshi instance once at construction.
 * fromJson reads the names in any order and matches each one by its index in the options table, so
 * the when branches must stay in step with the order of names in Options.of. An absent key leaves
 * its property null, and an unknown key is skipped. toJson emits the four names in a fixed order.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse

@Suppress("UNCHECKED_CAST")
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  /**
   * selectName returns a name's position in this list, so 0 to 3 map to the when branches below;
   * reordering the names without reordering the branches would put values into the wrong property.
   */
  private val options: Options = Options.of("count", "articles", "results", "pagination")
  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which yields null for a JSON
   * null rather than failing as a primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
  private val nullableListOfArticleDetailResponseAdapter:
      JsonAdapter<List<ArticleDetailResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleDetailResponse::class.java), emptySet(), "articles")
  private val nullableListOfSearchResultAdapter: JsonAdapter<List<SearchResult>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchResult::class.java),
      emptySet(), "results")
  private val nullableSearchPaginationAdapter: JsonAdapter<SearchPagination?> =
      moshi.adapter(SearchPagination::class.java, emptySet(), "pagination")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): SearchResponse {
    var count: Int? = null
    var articles: List<ArticleDetailResponse>? = null
    var results: List<SearchResult>? = null
    var pagination: SearchPagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> articles = nullableListOfArticleDetailResponseAdapter.fromJson(reader)
        2 -> results = nullableListOfSearchResultAdapter.fromJson(reader)
        3 -> pagination = nullableSearchPaginationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value after the skipped name, including nested arrays or
          // objects, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is nullable, so an empty object {} yields a SearchResponse with all four
    // fields null.
    return SearchResponse(
        count = count,
        articles = articles,
        results = results,
        pagination = pagination
    )
  }

  /**
   * A null value throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe() is needed for that.
   */
  override fun toJson(writer: JsonWriter, value: SearchResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("articles")
    nullableListOfArticleDetailResponseAdapter.toJson(writer, value.articles)
    writer.name("results")
    nullableListOfSearchResultAdapter.toJson(writer, value.results)
    writer.name("pagination")
    nullableSearchPaginationAdapter.toJson(writer, value.pagination)
    writer.endObject()
  }
}
