/*
 * Response body that carries one required Message, read and written by
 * NewMessageResponseJsonAdapter.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NewMessageResponse(
  public val message: Message
)
