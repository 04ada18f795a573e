package app.logout

import android.util.Log
import app.config.executeRethrowing
import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody

class LogoutCoroutine(
    private val authClient: ProfileViewModel,
    private val accessToken: String
) {

    /**
     * Failures are logged and swallowed, and endLoading runs on both success and failure.
     */
    suspend fun logout() {
        try {
            executeRethrowing {
                val baseUrl = authClient.resources.session.baseUrl
                // The API is rebuilt only when the base URL changes
                if (authClient.logoutApi == null || baseUrl != authClient.logoutBaseUrl) {
                    authClient.logoutBaseUrl = baseUrl
                    val builder = authClient.retrofitBuilder
                    builder.baseUrl(baseUrl)
                    authClient.logoutApi = builder.build().create(LogoutApi::class.java)
                }
                // Non-null here because the branch above assigns it whenever it was null.
                val logoutApi = authClient.logoutApi!!
                logoutApi.logout(accessToken, LogoutRequestBody("eventapp://deeplink.example"))
            }
        } catch (e: Throwable) {
            Log.w("Logout", "Failed to logout on platform", e)
        } finally {
            authClient.resources.endLoading()
        }
    }
}
