/*
 * Notification record in which id, type and data are required, while aggregation and viewed may be
 * null or absent in the JSON.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentNotification(
    val id: Long,
    val type: String,
    val data: Map<String, Any>,
    val aggregation: Map<String, Any>?,
    val viewed: Boolean?
)
