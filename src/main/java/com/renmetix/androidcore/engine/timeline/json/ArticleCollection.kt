/*
 * Groups a list of articles under a collection id; both are required.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCollection(
    val id: String,
    val articles: List<Article>
)
