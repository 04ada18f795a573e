package com.renmetix.androidcore.search

import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Q1: the settings menu's search entry (from the config) opens the search screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreenTest {
    @Test
    fun searchEntryOfTheSettingsMenuOpensTheSearchScreen() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Search" in it } }!!
            assertTrue(app.tapText("Search"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? SearchFragment } != null)
        }
    }
}
