/*
 * Holds a new message's text, with meta and attachments defaulting to null so that only message
 * has to be passed.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewMessageBody(
  @SerializeNulls
  val message: String?,
  val meta: String? = null,
  val attachments: List<Map<String, Any?>>? = null
)
