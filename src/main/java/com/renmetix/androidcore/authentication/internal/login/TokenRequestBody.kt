package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of an auth token request
 */
@JsonClass(generateAdapter = true)
data class TokenRequestBody(
        @Json(name = "grant_type") val grantType: String,
        @Json(name = "code") val authorizationCode: String,
        @Json(name = "redirectUrl") val redirectUrl: String,
        @Json(name = "magazine") val magazine: String?
)
