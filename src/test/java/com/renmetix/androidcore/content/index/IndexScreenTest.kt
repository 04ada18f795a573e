package com.renmetix.androidcore.content.index

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C2: the News tab's index shows the child channel of its channel ("Updates", linked in the server's
 * config) as an article box, with the articles the server holds for that channel's source as rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IndexScreenTest {
    @Test
    fun indexShowsTheChildChannelBoxWithTheHeldArticles() {
        SignedInApp().use { app ->
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Lunch venues" in it } }!!
            assertTrue(app.currentScreen() is IndexFragment)
            assertTrue(texts.containsAll(listOf("Updates", "Lunch venues", "Welcome to the event")))
            // A row without intro shows its description alone.
            assertTrue("Where to eat between sessions." in texts)
        }
    }
}
