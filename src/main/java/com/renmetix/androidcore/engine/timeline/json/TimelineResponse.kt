/*
 * Top-level response body holding the list of article collections under the collections key.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineResponse(
  val collections: List<ArticleCollection>
)
