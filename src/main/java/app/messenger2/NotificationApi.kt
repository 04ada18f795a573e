package app.messenger2

import retrofit2.http.POST

/**
 * The result stays an untyped map, and callers read the keys they need.
 */
interface NotificationApi {

    @POST("notifications/connection")
    suspend fun getConnectionNotifications(): Map<String, Any?>?
}
