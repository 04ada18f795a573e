package app.user.profile

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Fetches the current user; the caller parses the raw response string as JSON.
 */
interface UserProfileApi {
    @GET("user")
    suspend fun fetchUser(): String

    /** Registers this device's push token for the current user. */
    @POST("user/pushtoken")
    suspend fun registerPushToken(@Body body: Map<String, String>): String
}
