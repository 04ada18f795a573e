/*
 * A Moshi model with one redirectUrl string, serialized by a generated adapter.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutRequestBody(val redirectUrl: String)
