/*
 * Holds a JSON request body for article comments, carrying one string, req.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ArticleInfoCommentsRequestBody(
    val req: String
)
