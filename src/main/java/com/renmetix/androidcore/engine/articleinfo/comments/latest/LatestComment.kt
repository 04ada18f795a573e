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
) {
    // The same fields under the names the refresh reads them by
    val commentId: Long get() = id
    val articleId: Long get() = article
    val commentText: String? get() = comment
    val createdDate: Date get() = cdate
}
