/*
 * Carries the required list of messages found under the JSON key messages.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagesResponse(
  val messages: List<Message>
)
