/*
 * Holds one comment decoded from JSON; only parent_id and meta have defaults, both null.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
    val id: Long,
    val parent_id: Long? = null,
    val uid: String?,
    val comment: String?,
    val author: String,
    val cdate: Date,
    val meta: Map<String, Any>? = null,
    val deleted: Boolean
)
