package com.renmetix.androidcore.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Q1: the settings menu's search entry (from the config) opens the search screen; a query typed into its search
 * field lists the articles the server finds for it.
 */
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
            fun field(v: View): SearchView? = v as? SearchView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
            field(app.activity.window.decorView)!!.setQuery("venue", true)
            val texts = app.idleUntil(15) { app.visibleTexts().takeIf { "Lunch venues" in it } }
            assertTrue(texts!!.containsAll(listOf("Lunch venues", "Welcome to the event")))
            assertFalse("Behind the scenes" in texts)
        }
    }
}
