/*
 * Declares Retrofit suspend endpoints that fetch the notification center list and delete it, both
 * on the relative "notifications" path.
 */
package app.notifications5

import com.renmetix.androidcore.engine.notifications.content.json.NotificationCenterResponse
import retrofit2.http.DELETE
import retrofit2.http.GET

internal interface NotificationCenterApi {

    @GET("notifications")
    suspend fun fetchNotifications(): NotificationCenterResponse

    @DELETE("notifications")
    suspend fun deleteNotifications(): String

}
