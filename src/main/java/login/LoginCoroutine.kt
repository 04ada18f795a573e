package login

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.a1_2
import app.auth.AuthFlowStarter
import app.auth.AuthUrlBuilder
import app.auth.BrowserLauncher
import app.auth.DeepLinkCallback
import app.ui.ActivityReadyCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Signs in through the browser (code grant): opens the login page at url (null: the configured login
 * URL) once an activity is ready, in a Custom Tab where a browser offers them, and suspends until the
 * app's deep link brings back the grant (code, magazine).
 */
suspend fun loginCoroutine(authUrlBuilder: AuthUrlBuilder, url: String?, useAltClient: Boolean): Pair<String, String?> =
    suspendCancellableCoroutine { continuation ->
        var unbind: (() -> Unit)? = null
        continuation.invokeOnCancellation {
            unbind?.invoke()
            unbind = null
        }
        val listener = AuthUrlBuilder.AuthGrantListener { grant ->
            if (continuation.isActive) continuation.resume(Pair(grant.first, grant.second))
            unbind?.invoke()
            unbind = null
        }
        val starter = AuthFlowStarter(authUrlBuilder, url, useAltClient, listener)
        authUrlBuilder.store.dispatch(ActivityReadyCallback { activity ->
            val connection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    client.warmup(0)
                    val session = client.newSession(null)
                    if (session != null) {
                        starter.invoke(client, session)
                    } else {
                        a1_2.i(authUrlBuilder.store.dialogs, DeepLinkCallback(listener))
                        BrowserLauncher(url, authUrlBuilder, useAltClient, null).onActivityReady(activity)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            }
            val browser = CustomTabsClient.getPackageName(activity, null)
            if (browser == null || !CustomTabsClient.bindCustomTabsService(activity, browser, connection)) {
                // No Custom Tabs browser: the page opens in whatever app handles it.
                a1_2.i(authUrlBuilder.store.dialogs, DeepLinkCallback(listener))
                BrowserLauncher(url, authUrlBuilder, useAltClient, null).onActivityReady(activity)
            } else {
                // The activity may be gone by the time the grant comes back, and its bindings with it.
                unbind = { runCatching { activity.unbindService(connection) } }
            }
        })
    }
