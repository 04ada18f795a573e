/*
 * Signs in through SignedInApp, then logs out from the Account settings screen. It checks the
 * login destination, the server's record of a logout post, the missing access token, and the
 * emptied channels and cache.
 */
package com.renmetix.androidcore.welcome

import androidx.navigation.Navigation
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import kotlinx.coroutines.runBlocking
import java.net.URL

/**
 * S8: Settings -> Account -> log out ends the session on the server, forgets the token and shows the login
 * screen again (the app's login mode is "required"); the local database (its channels) and the cache folder are wiped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogoutTest {
    @Test
    fun logOutFromTheAccountSettingsReturnsToTheLoginScreen() {
        SignedInApp().use { app ->
            val db = AnalyticsUtils.getAppComponent(app.app).database
            // This precondition matters because without channels here, the empty-table check after
            // logout would pass even if nothing were wiped.
            assertTrue(runBlocking { db.channelDao().getAll() }.isNotEmpty())
            // The cache listing is taken before logout, so the wipe check looks only at these
            // files and not at any created afterwards.
            val cached = app.app.cacheDir.listFiles()!!.toList().also { assertTrue(it.isNotEmpty()) }
            app.selectTab("Settings")
            assertTrue(app.tapText("Account"))
            assertTrue(app.tapText("Logout button"))
            app.idle(3)
            val nav = Navigation.findNavController(app.activity, R.id.nav_host_fragment)
            assertEquals(R.id.loginFragment, nav.currentDestination?.id)
            assertTrue(URL(app.server.baseUrl + "_stub/posted?path=logout").readText().contains("redirectUrl"))
            assertNull(AnalyticsUtils.getAppComponent(app.app).dispatcher.authService.tokenStore.getAccessToken())
            // The wipe is polled: true.takeIf gives null until both conditions hold, and wiped
            // stays null if they never hold within the wait.
            val wiped = app.idleUntil(20) { true.takeIf { runBlocking { db.channelDao().getAll() }.isEmpty() && cached.none { it.exists() } } }
            assertTrue("channels ${runBlocking { db.channelDao().getAll() }.size}, cache ${app.app.cacheDir.list()?.toList()}", wiped == true)
        }
    }
}
