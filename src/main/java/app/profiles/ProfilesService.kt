package app.profiles

import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import com.renmetix.androidcore.engine.profiles.json.ProfilesSearchBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The people-finder calls on the configuration's base URL. Profiles are asked for by uid, ruid,
 * group or modification date in one request body; the answer lists the profiles, the deleted ids
 * and, when asked for, the hash of the whole set.
 */
interface ProfilesService {
    @POST("profiles")
    suspend fun fetchProfiles(@Body body: ProfilesRequestBody): ProfilesResponse?

    @POST("profiles")
    suspend fun fetchByRuid(@Body body: ProfilesRequestBody): ProfilesResponse?

    @POST("profiles")
    suspend fun syncProfiles(@Body body: ProfilesRequestBody): ProfilesResponse?

    @GET("profiles")
    suspend fun getProfiles(@Query("since") since: Long?): ProfilesResponse?

    @GET("profiles/connections")
    suspend fun getConnections(@Query("since") since: Long?): ProfilesResponse?

    // Colleagues with a birthday today, today taken in the given offset from UTC in minutes
    @GET("profiles/birthdays")
    suspend fun fetchBirthdays(@Query("tz") tzOffset: Int): ProfilesResponse?

    @POST("profiles/search")
    suspend fun searchProfiles(@Body body: ProfilesSearchBody): ProfilesResponse?
}
