package table

import analytics.AnalyticsEventData

/**
 * Builds the queued analytics messages: a JSON object with the creation time, the target table as
 * "msgtype", the "{online}" placeholder that Analytics.add fills in, and the given body fields.
 * The time zone is added when the queue is sent.
 */
class AnalyticsEvents {

    // A user preference set to the given JSON value ({"#set": {key: value}})
    fun set(key: String, json: Any?): AnalyticsEventData =
        create("\"data\": ${"""{"#set": { "$key": $json } }""".quoted()}", table = USER_PREFERENCES)

    // A user preference removed ({"#unset": [key]})
    fun unset(key: String): AnalyticsEventData =
        create("\"data\": ${"""{"#unset": [ "$key" ] }""".quoted()}", table = USER_PREFERENCES)

    companion object {
        private const val USER_PREFERENCES = "userPreferences"

        val instance = AnalyticsEvents()

        fun create(body: String, table: String): AnalyticsEventData =
            AnalyticsEventData("{\"cdate\": ${System.currentTimeMillis()}, \"msgtype\": \"$table\", \"online\": \"{online}\", $body}", 0L)

        // The text as a JSON string literal
        private fun String.quoted(): String = buildString {
            append('"')
            for (c in this@quoted) {
                when {
                    c == '"' -> append("\\\"")
                    c == '\\' -> append("\\\\")
                    c == '\n' -> append("\\n")
                    c == '\r' -> append("\\r")
                    c == '\t' -> append("\\t")
                    c < ' ' -> append(String.format("\\u%04x", c.code))
                    else -> append(c)
                }
            }
            append('"')
        }
    }
}
