/*
 * Pairs one article with a list of full SourceJson records; neither field may be null.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass
import com.renmetix.androidcore.engine.conf.json.SourceJson

@JsonClass(generateAdapter = true)
data class ArticleDetailResponse(
    val article: Article,
    val sources: List<SourceJson>
)
