package app.logout

import android.util.Log
import app.config.rethrow
import com.renmetix.androidcore.authentication.internal.logout.LogoutRequestBody

class LogoutCoroutine(
    private val authClient: ProfileViewModel,
    private val accessToken: String
) {

    /**
     * Failures are logged and swallowed, and the stored preferences are reset (all but the app
     * starts and the server configuration) on both success and failure.
     */
    suspend fun logout() {
        try {
            rethrow {
                val baseUrl = authClient.resources.getConfiguration().baseUrl
                // The API is rebuilt only when the base URL changes
                if (authClient.state == null || baseUrl != authClient.query) {
                    authClient.query = baseUrl
                    val builder = authClient.owner
                    builder.baseUrl(baseUrl)
                    authClient.state = builder.build().create(LogoutApi::class.java)
                }
                // Non-null here because the branch above assigns it whenever it was null.
                val logoutApi = authClient.state!!
                logoutApi.logout(accessToken, LogoutRequestBody("eventapp://deeplink.example"))
            }
        } catch (e: Throwable) {
            Log.w("Logout", "Failed to logout on platform", e)
        } finally {
            authClient.resources.resetConfiguration()
        }
    }
}
