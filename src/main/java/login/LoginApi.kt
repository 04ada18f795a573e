/*
 * Retrofit endpoint that posts a token request body to the relative "token" path; its response may
 * be null.
 */
package login

import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import com.renmetix.androidcore.authentication.internal.login.TokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("token")
    suspend fun requestToken(@Body body: TokenRequestBody): TokenResponse?
}
