package com.renmetix.androidcore.search

import androidx.appcompat.widget.SearchView
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.content.search.filter.ChannelFilterFragment
import com.renmetix.androidcore.content.search.filter.FiltersFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Q2: on the search screen, the filter button -> channel filter -> Briefings, confirmed: back on the search
 * screen the filter is in use (its reset button shows) and the results narrow to that channel's articles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFiltersTest {
    @Test
    fun aChannelFilterNarrowsTheResults() {
        SignedInApp().use { app ->
            assertTrue(app.tapSettingsEntry("Search"))
            app.idleUntil(20) { app.currentScreen() as? SearchFragment }!!
            app.views().filterIsInstance<SearchView>().first().setQuery("press", true)
            app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(listOf("Press briefing", "Press statement")) } }!!

            app.idleUntil(20) { app.currentScreen() as? FiltersFragment ?: run { app.views(app.currentScreen()!!.requireView()).first { it.contentDescription == "Filter button" }.performClick(); null } }!!
            app.idleUntil(20) { app.currentScreen() as? ChannelFilterFragment ?: run { app.tapText("Channel filter title"); null } }!!
            assertTrue(app.tapText("Briefings"))
            app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Reset filters" in it } } != null)
            val narrowed = app.idleUntil(20) { app.visibleTexts().takeIf { "Press briefing" in it && "Press statement" !in it } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", narrowed)
        }
    }
}
