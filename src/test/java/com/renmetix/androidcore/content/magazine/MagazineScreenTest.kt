package com.renmetix.androidcore.content.magazine

import android.widget.ImageView
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C3/C14: tapping the Magazine tab shows the feed of its channel, paged from the server's timeline, with
 * the held article's card after the ad the synced schedule targets at that channel's first page; a tap on
 * the ad's banner opens its action address in the app's browser screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MagazineScreenTest {
    @Test
    fun magazineShowsTheScheduledAdAndTheHeldArticle() {
        SignedInApp().use { app ->
            app.selectTab("Magazine")
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Behind the scenes" in it } }!!
            assertTrue(app.currentScreen() is MagazineFragment)
            assertTrue(texts.indexOf("Advertisement") in 0 until texts.indexOf("Behind the scenes"))

            val browser = app.idleUntil(20) {
                app.currentScreen() as? PluginFragment ?: run {
                    app.views().filterIsInstance<ImageView>().firstOrNull { it.isShown && it.contentDescription == "Advertisement banner" }?.performClick(); null
                }
            }
            assertNotNull("no browser: ${app.currentScreen()} ${app.visibleTexts()}", browser)
            val params = browser!!.requireArguments().getParcelable<NavDestinationVariables>("navDestinationVariables")!!.params!!
            assertTrue(params, params.contains("\"url\":\"https://ads.example.org/g-offer\""))
        }
    }
}
