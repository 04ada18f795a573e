/*
 * Four required strings sent as JSON by Moshi; some keys differ from the property names, for
 * example message is written as "req".
 */
package com.renmetix.androidcore.engine.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxUpdate(
    @Json(name = "os_version")
    val deviceOs: String,
    @Json(name = "device_model")
    val deviceModel: String,
    @Json(name = "profileChecksum")
    val profileChecksum: String,
    @Json(name = "req")
    val message: String
)
