package com.renmetix.androidcore.content

import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * S2/S3/C1: after signing in, the content screen shows the tabs of the stand-in server's config (their titles
 * from the config's i18n strings), and the first tab shows its channel's index screen; the full refresh has
 * sent the queued analytics (the app start) to the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentScreenTest {
    @Test
    fun tabsOfTheServersConfigShowAndTheFirstShowsItsIndex() {
        SignedInApp().use { app ->
            val menu = app.bottomNavigation!!.menu
            assertEquals(listOf("News", "Magazine", "Settings", "Messages", "Guide"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
            assertTrue(app.currentScreen() is IndexFragment)
            assertTrue(URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().contains("appstart"))
        }
    }
}
