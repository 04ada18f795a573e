/*
 * Holds an optional Date taken from the JSON key mdate, which stays null when the key is absent.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ConversationUpdateResponse(
  val mdate: Date?
)
