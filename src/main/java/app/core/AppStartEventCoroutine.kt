/*
 * Builds an app-start event from the screen size, device model, OS release and, when analytics is
 * set, its app instance ID, and queues the non-null result of c0 on eventTracker.
 */
package app.core

import analytics.AnalyticsEventData
import android.os.Build
import androidx.lifecycle.c0
import com.google.android.gms.tasks.Tasks
import java.util.TimeZone

suspend fun CoreApplicationModel.appStartEventCoroutine(
    screenWidth: Int,
    screenHeight: Int
) {
    val extra: MutableMap<String, Any> = mutableMapOf()
    val deviceInfo: MutableMap<String, Any> = mutableMapOf()
    deviceInfo["screenWidth"] = screenWidth
    deviceInfo["screenHeight"] = screenHeight
    deviceInfo["model"] = Build.MODEL
    deviceInfo["os"] = "android " + Build.VERSION.RELEASE
    // Tasks.await blocks the current thread until the instance-ID task finishes and throws if the
    // task fails; a null result leaves the key out.
    val fbID = analytics?.let { Tasks.await(it.appInstanceId) }
    if (fbID != null) {
        deviceInfo["firebaseAppInstanceID"] = fbID
    }
    extra["device"] = deviceInfo
    // tz is the offset in minutes with its sign flipped: UTC+2 gives 7200000 ms, /60000 is 120, so
    // -120.
    val json = c0(
        mapOf(
            "cdate" to System.currentTimeMillis(),
            "tz" to TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 * -1,
            "deployType" to "production",
            "msgtype" to "event",
            "online" to "{online}",
            "type" to "appstart",
            "extra" to extra
        )
    )!!
    eventTracker.add(
        AnalyticsEventData(json, 0L),
        false
    )
}
