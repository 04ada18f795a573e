/*
 * Response to a post, carrying the returned Article and an optional articleId.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReporterPostResponse(
	val articleId: Long? = null,
	val article: Article,
)
