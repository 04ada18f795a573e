/*
 * Queues an app-close event whose message is the milliseconds elapsed since lastStartDate, then
 * clears lastRefreshDate.
 */
package app.core

import tracking.createEventData
import java.util.Date

suspend fun CoreApplicationModel.appCloseEventCoroutine(
    lastStartDate: Date
) {
    val now = System.currentTimeMillis()
    // A start at 1000 and now at 61000 gives 60000.
    val lengthInMillis = (now - lastStartDate.time)
    eventTracker.add(
        createEventData(
            """
      "type": "appclose",
       "msg": $lengthInMillis
    """.trimIndent(),
            "event"
        ),
        false
    )
    lastRefreshDate = null
}
