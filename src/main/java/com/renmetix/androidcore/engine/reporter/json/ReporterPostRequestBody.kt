/*
 * Request body for posting, made of an article, a list of Long sources and optional tags.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReporterPostRequestBody(
    val article: ReporterPostArticle,
    val sources: List<Long>,
    val tags: List<String>? = null,
)
