package com.renmetix.androidcore.engine.articleinfo.comments.latest

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only uid and comment may be null or missing in JSON.
 */
@JsonClass(generateAdapter = true)
data class LatestComment(
    val id: Long,
    val article: Long,
    val uid: String?,
    val comment: String?,
    val author: String,
    val cdate: Date,
    val sources: List<Long>
)
