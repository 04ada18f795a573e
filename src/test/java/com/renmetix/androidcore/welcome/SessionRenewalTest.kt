package com.renmetix.androidcore.welcome

import android.content.Intent
import android.net.Uri
import app.util.AnalyticsUtils
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * S7: the server no longer takes the app's access token (401); the app renews the session through the
 * sign-in page and the token endpoint, then repeats the call, which succeeds.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionRenewalTest {
    @Test
    fun aCallWithAnExpiredTokenRenewsTheSessionAndSucceeds() {
        SignedInApp().use { app ->
            app.idleUntil(20) { (app.activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
            val tokens = AnalyticsUtils.getAppComponent(app.app).dispatcher.authService.tokenStore
            tokens.saveToken("expired-token")

            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://events.example.org/article/1001")))
            val browser = app.idleUntil(15) { shadowOf(app.activity).nextStartedActivity }!!
            val redirect = browser.data!!.getQueryParameter("redirectUrl")
            val page = URL(app.server.baseUrl + "login/grant?name=Ann&redirectUrl=" + Uri.encode(redirect)).readText()
            val link = Regex("\"(eventapp://[^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
            app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

            assertNotNull(app.idleUntil(15) { app.currentScreen() as? ArticleDetailFragment })
            assertNotEquals("expired-token", tokens.getAccessToken())
            // The first sign-in and the renewal each exchanged a code at the token endpoint
            assertEquals(2, Regex("authorization_code").findAll(URL(app.server.baseUrl + "_stub/posted?path=token").readText()).count())
        }
    }
}
