/*
 * Carries the required list of conversations found under the JSON key conversations.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsResponse(
  val conversations: List<Conversation>
)
