/*
 * Parsed token response: a required token plus an optional api key, magazine, login URL and
 * platform.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: String,
    val apiKey: String?,
    val magazine: String?,
    val loginURL: String?,
    val platform: String?
) {
}
