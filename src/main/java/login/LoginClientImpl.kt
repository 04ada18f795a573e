/*
 * Exchanges a login result for an access token. handleCode reads the login flag from settings and
 * runs loginCoroutine on the main dispatcher to get a string pair. handleGrant then posts that
 * pair through a cached LoginApi on the IO dispatcher and saves the returned token in the token
 * repository.
 */
package login

import android.util.Log
import app.auth.AuthHandler
import app.auth.AuthUrlBuilder
import app.settings2.PreferencesStore
import app.accesstoken.AccessTokenRepository
import com.renmetix.androidcore.authentication.internal.login.TokenRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class LoginClientImpl(
    private val repository: AuthUrlBuilder,
    val tokenStore: AccessTokenRepository,
    private val settings: PreferencesStore,
    private val retrofitBuilder: Retrofit.Builder
) : AuthHandler {

    private var cachedBaseUrl: String? = null
    private var cachedApi: LoginApi? = null

    // Rebuilds the API whenever the configured base URL changes
    private fun getApi(): LoginApi {
        // The auth base URL is used when set; if authBaseUrl is null, the general baseUrl is used
        // instead.
        val baseUrl = settings.getConfiguration().authBaseUrl ?: settings.getConfiguration().baseUrl
        // The API is built on first use and rebuilt whenever the chosen URL differs from the one
        // it was built with.
        if (cachedApi == null || baseUrl != cachedBaseUrl) {
            cachedBaseUrl = baseUrl
            cachedApi = retrofitBuilder.baseUrl(baseUrl).build().create(LoginApi::class.java)
        }
        // Never null here, because the branch above assigns it whenever it was null.
        return cachedApi!!
    }

    override suspend fun handleGrant(pair: Pair<String, String?>) {
        withContext(Dispatchers.IO) {
            try {
                // The pair's first string goes in the second slot and its nullable second value in
                // the last; a null response returns early and leaves the stored token untouched.
                val response = getApi().requestToken(
                    TokenRequestBody(
                        "authorization_code",
                        pair.first,
                        "eventapp://deep.example",
                        pair.second
                    )
                ) ?: return@withContext
                tokenStore.saveToken(response.token)
            } catch (e: Throwable) {
                Log.e("LoginClient", "Error getting token", e)
            }
        }
    }

    override suspend fun handleCode(url: String?) {
        val authClient = repository
        val loginFlag = settings.getPreferencesOrDefault().loginFlag
        // Only loginCoroutine runs on the main dispatcher; handleGrant switches to IO itself.
        val pair = withContext(Dispatchers.Main) {
            loginCoroutine(authClient, url, loginFlag)
        }
        handleGrant(pair)
    }
}
