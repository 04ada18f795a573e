/*
 * Holds a lang string and a list of ArticleCollectionSpec, both non-null, as one JSON request
 * body.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonClass

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec

@JsonClass(generateAdapter = true)
class TimelineRequestBody(
  val lang: String,
  val articleCollectionSpecs: List<ArticleCollectionSpec>
)
