package network

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * The app's handle on connectivity, built once in CoreApplication and handed to the login and logout
 * clients (AuthUrlBuilder, LogoutContext) and the AppComponent.
 */
class NetworkChecker(val context: Context) {
    private var connection: CustomTabsServiceConnection? = null
    /**
     * Binds the Custom Tabs service of the default browser; once connected, hands the warmed-up client and a new
     * session to onSession (the logout flow's LogoutSetup). Throws when no browser offers the service.
     */
    fun bind(onSession: Function2<CustomTabsClient, CustomTabsSession, Any?>) {
        val browser = CustomTabsClient.getPackageName(context, null)
            ?: throw IllegalStateException("No Custom Tabs browser")
        this.connection?.let { context.unbindService(it) }
        this.connection = null
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
                client.newSession(null)?.let { onSession(client, it) }
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        check(CustomTabsClient.bindCustomTabsService(context, browser, connection)) { "Cannot bind to $browser" }
        this.connection = connection
    }
}
