/*
 * Models one message in which id, cdate, status and type are required and the other five fields
 * may be null, and attachments holds maps of arbitrary values.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Message(
  val id: String,
  val conversation: String?,
  val from: String?,
  val cdate: Date,
  val message: String?,
  val status: Boolean,
  val type: String,
  val meta: String?,
  val attachments: List<Map<String, Any?>>?
)
