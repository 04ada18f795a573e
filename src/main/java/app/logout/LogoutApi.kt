/*
 * A Retrofit interface that POSTs the logout body to the relative path logout, sending the access
 * token as a header.
 */
package app.logout

import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LogoutApi {

    @POST("logout")
    suspend fun logout(
        @Header("x-iz-auth-token-user") accessToken: String,
        @Body body: LogoutRequestBody
    )

}
