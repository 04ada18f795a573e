/*
 * Retries login via handleCode(null); returns true on success, while any throwable is logged and
 * yields false.
 */
package app.tokenrefresh

import android.util.Log

suspend fun LoginRetrier.perform(): Boolean {
    return try {
        loginClient.handleCode(null)
        true

    } catch (t: Throwable) {
        Log.e("TokenRefresher", "login", t)
        false
    }
}
