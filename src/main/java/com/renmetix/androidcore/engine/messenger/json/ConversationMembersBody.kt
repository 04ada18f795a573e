/*
 * Pairs a required action string with a required uids list.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationMembersBody(
    val action: String,
    val uids: List<String>
)
