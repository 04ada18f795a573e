/*
 * Holds three optional strings, each null when absent from the JSON.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeBasicProfile(
    val firstName: String?,
    val lastName: String?,
    val profileImageUrl: String?
)
