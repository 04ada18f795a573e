package network

import android.content.Context

/**
 * The app's handle on connectivity, built once in CoreApplication and handed to the login and logout
 * clients (AuthUrlBuilder, LogoutContext) and the AppComponent.
 */
class NetworkChecker(val context: Context)
