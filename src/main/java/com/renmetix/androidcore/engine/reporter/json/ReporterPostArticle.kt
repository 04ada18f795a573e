/*
 * Describes an article to post, with optional title, content and mentions, a required author and
 * media, and a content type that defaults to "plain".
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReporterPostArticle(
    val title: String? = null,
    val content: String? = null,
    val contentType: String = "plain",
    val author: String,
    val media: List<Map<String, Any>>,
    val mentions: List<Map<String, Any>>? = null,
)
