/*
 * Response carrying a required list of notifications and an optional last acknowledged id, which
 * may be null.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCenterResponse(
    val notifications: List<ContentNotification>,
    val lastAcknowledgedId: Long?
)
