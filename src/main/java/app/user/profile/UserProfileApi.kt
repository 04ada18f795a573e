package app.user.profile

import retrofit2.http.GET

/**
 * Fetches the current user; the caller parses the raw response string as JSON.
 */
interface UserProfileApi {
    @GET("user")
    suspend fun fetchUser(): String
}
