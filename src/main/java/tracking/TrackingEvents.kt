package tracking

import analytics.AnalyticsEventData
import analytics.PageViewEvent
import androidx.fragment.app.c1_2
import androidx.fragment.app.d1_2

/**
 * The queued analytics message of the given type ("msgtype") whose own fields are this JSON
 * fragment (members without the enclosing braces); see createEventData.
 */
fun String.parseTrackingEvent(msgtype: String): AnalyticsEventData =
    createEventData(this, msgtype)

/**
 * A page view as a queued "event" message: the page type and, when present, the viewed content's
 * type and id.
 */
fun PageViewEvent.toTrackingEvent(): AnalyticsEventData {
    val content = data?.let {
        """,
        "contentType": "${c1_2.t(it.contentType)}",
        "contentId": ${org.json.JSONObject.quote(it.contentId)}"""
    } ?: ""
    return """
      "type": "pageview",
      "extra": {
        "pageType": "${d1_2.f(type)}"$content
      }
    """.trimIndent().parseTrackingEvent("event")
}
