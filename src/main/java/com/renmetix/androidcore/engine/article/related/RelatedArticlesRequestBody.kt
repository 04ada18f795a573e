/*
 * Holds the JSON request body asking for related articles; sourceList defaults to 1 when omitted.
 */
package com.renmetix.androidcore.engine.article.related

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RelatedArticlesRequestBody(
    @Json(name = "id")
    val articleId: Long,
    val rows: Int,
    val sourceList: Int = 1
)
