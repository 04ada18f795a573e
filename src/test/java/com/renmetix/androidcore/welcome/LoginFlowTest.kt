package com.renmetix.androidcore.welcome

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.findNavController
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.startup.StandInServer
import app.util.AnalyticsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * S1/S4: the app starts on the login screen (its login mode is "required"), which opens the stand-in
 * server's sign-in page in the browser; the code that page hands back through the app's deep link buys
 * a token, and the app moves on to the content screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginFlowTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
    }

    @After
    fun stopServer() {
        server.close()
    }

    private fun idleUntil(seconds: Long, done: () -> Boolean) {
        val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun signInThroughTheBrowserLeadsToTheContentScreen() {
        val app = server.startApp()
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)

        var browser: Intent? = null
        idleUntil(10) { browser = shadowOf(activity).nextStartedActivity; browser != null }
        val loginPage = browser!!.data!!
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertTrue(loginPage.toString(), loginPage.toString().startsWith(server.baseUrl + "login"))

        // The user signs in on the page: it hands the code back through the app's deep link.
        val redirect = loginPage.getQueryParameter("redirectUrl")
        val page = URL(server.baseUrl + "login/grant?name=Ann&redirectUrl=" + Uri.encode(redirect)).readText()
        val deepLink = Regex("\"(eventapp://[^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))

        idleUntil(10) { navController.currentDestination?.id == R.id.contentFragment }
        assertEquals(R.id.contentFragment, navController.currentDestination?.id)
        assertNotNull(AnalyticsUtils.getAppComponent(app).dispatcher.authService.tokenStore.getAccessToken())
    }
}
