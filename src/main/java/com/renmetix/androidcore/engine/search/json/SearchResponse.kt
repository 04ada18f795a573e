package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonClass
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse

/**
 * JSON adaptation of a search response.
 *
 * @property count       the number of results
 * @property articles    article details
 * @property results     simple results
 * @property pagination  optional paging values
 *
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(
    val count: Int?,
    val articles: List<ArticleDetailResponse>?,
    @JvmField val results: List<SearchResult>?,
    val pagination: SearchPagination?
)
