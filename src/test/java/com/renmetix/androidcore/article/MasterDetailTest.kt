package com.renmetix.androidcore.article

import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C4: a channel the config types "masterDetail" ("Briefings" in the News index) opens in the master/detail
 * screen, which lists the channel's articles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MasterDetailTest {
    @Test
    fun masterDetailChannelOpensWithItsArticleList() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            assertTrue(app.scrollToAndTap("Briefings"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? MasterDetailFragment } != null)
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Morning briefing" in it && "Press briefing" in it } } != null)
        }
    }
}
