/*
 * Waits for a successful login when one is needed, tries a full refresh, clears the loading flag,
 * then routes the link: URLs that parseUrl accepts go to external handling, otherwise two
 * pipe-separated numbers open an article.
 */
package app.core

import android.util.Log
import app.config.HttpUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun CoreApplicationModel.universalLinkCoroutine(link: String) {
    if (isLoginRequired() || presentLoginInitially) {
        // Wait until a successful login before refreshing
        suspendCoroutine<Unit> { continuation ->
            loginCallbacks.add(object : CoreApplicationModel.LoginCallback {
                override fun onLoginResult(success: Boolean) {
                    // The callback removes itself on the first successful result.
                    if (success) {
                        // Removing the callback before resuming stops a later success from
                        // resuming the same continuation again, which would throw.
                        loginCallbacks.remove(this)
                        continuation.resume(Unit)
                    }
                }
            })
        }
        // Refresh failures are swallowed so the link is still routed.
        runCatching {
            initiateFullRefresh(false)
        }
    }
    loadingObservable.set(false)
    navigator.onContentFragment { navigation, pageContext ->
        Log.d("Navigation", "$link" + "handleSelectOnNotificationLink: ")
        val parsedInfo = HttpUtils.parseUrl(link)
        if (parsedInfo != null) {
            navigation.handleSelectOnExternalUrl(parsedInfo, pageContext)
        } else {
            val ids = mutableListOf<Long>()
            val split = link.split("|")
            for (s in split) {
                val i = s.toLongOrNull()
                if (i != null) {
                    ids.add(i)
                }
            }

            // "12|34" yields [12, 34] and opens article 12, while "12|x" yields one ID and is only
            // logged.
            if (ids.size == 2) {
                navigation.handleSelectOnArticle(ids[0], pageContext, null)
            } else {
                Log.w("Navigation", "Not sure what to do with this link: '$link'")
            }
        }
    }
}
