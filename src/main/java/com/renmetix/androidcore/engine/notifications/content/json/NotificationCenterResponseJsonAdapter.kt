/*
 * Converts NotificationCenterResponse to and from a JSON object with the keys notifications and
 * lastAcknowledgedId. The list goes through Moshi's adapter for List<ContentNotification>, which
 * uses the adapter registered for ContentNotification on each element, so an error in any element
 * surfaces from this read. notifications must be present and non-null. lastAcknowledgedId may be
 * missing or null, and unknown keys are skipped.
 */
package com.renmetix.androidcore.engine.notifications.content.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class NotificationCenterResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<NotificationCenterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notifications", "lastAcknowledgedId")

  private val listOfContentNotificationAdapter: JsonAdapter<List<ContentNotification>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentNotification::class.java), emptySet(),
      "notifications")

  /**
   * The boxed Long type is used so that a JSON null becomes a null id instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "lastAcknowledgedId")

  override fun toString(): String = "GeneratedJsonAdapter(${"NotificationCenterResponse"})"

  override fun toJson(writer: JsonWriter, value: NotificationCenterResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notifications")
    listOfContentNotificationAdapter.toJson(writer, value.notifications)
    writer.name("lastAcknowledgedId")
    nullableLongAdapter.toJson(writer, value.lastAcknowledgedId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NotificationCenterResponse {
    reader.beginObject()
    var notifications: List<ContentNotification>? = null
    var lastAcknowledgedId: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An empty JSON array is accepted and gives an empty list; only null or a missing key
          // fails.
          notifications = listOfContentNotificationAdapter.fromJson(reader)
          if (notifications == null) {
            throw Util.unexpectedNull("notifications", "notifications", reader)
          }
        }

        // Afterwards, missing and null look the same: both leave lastAcknowledgedId null.
        1 -> lastAcknowledgedId = nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return if (notifications == null) {
      throw Util.missingProperty("notifications", "notifications", reader)
    } else {
      // Named arguments are used, so the order here need not match the constructor's.
      NotificationCenterResponse(
          lastAcknowledgedId = lastAcknowledgedId,
          notifications = notifications
      )
    }
  }
}
