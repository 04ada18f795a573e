package tracking

import analytics.AnalyticsEventData
import java.util.TimeZone

/**
 * An analytics event of the given message type: the common fields every event carries (creation time, time zone
 * offset in minutes west of UTC, deploy type, message type, the "{online}" placeholder Analytics.add fills in)
 * followed by the event's own fields, given as JSON members (`"type": "appclose", "msg": 1000`).
 */
fun createEventData(fields: String, msgtype: String): AnalyticsEventData {
    val now = System.currentTimeMillis()
    val tz = TimeZone.getDefault().getOffset(now) / 60000 * -1
    val json = "{\"cdate\":$now,\"tz\":$tz,\"deployType\":\"production\",\"msgtype\":\"$msgtype\",\"online\":\"{online}\",$fields}"
    return AnalyticsEventData(json, 0L)
}
