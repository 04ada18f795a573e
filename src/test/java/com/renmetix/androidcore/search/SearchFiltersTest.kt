package com.renmetix.androidcore.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.search4.SearchViewModel
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.content.search.filter.ChannelFilterFragment
import com.renmetix.androidcore.content.search.filter.FiltersFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Q2: on the search screen, the filter button -> channel filter -> Briefings, confirmed: back on the search
 * screen the filter is in use (its reset button shows) and the search engine's filters hold that channel.
 * (The results are not loaded again yet: see the branch's report.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFiltersTest {
    @Test
    fun aChannelFilterIsSetFromTheFilterScreens() {
        SignedInApp().use { app ->
            assertTrue(app.tapSettingsEntry("Search"))
            app.idleUntil(20) { app.currentScreen() as? SearchFragment }!!
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            views(app.activity.window.decorView).filterIsInstance<SearchView>().first().setQuery("press", true)
            app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(listOf("Press briefing", "Press statement")) } }!!

            app.idleUntil(20) { app.currentScreen() as? FiltersFragment ?: run { views(app.currentScreen()!!.requireView()).first { it.contentDescription == "Filter button" }.performClick(); null } }!!
            app.idleUntil(20) { app.currentScreen() as? ChannelFilterFragment ?: run { app.tapText("Channel filter title"); null } }!!
            assertTrue(app.tapText("Briefings"))
            val search = app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Reset filters" in it } } != null)
            val entry = NavHostFragment.findNavController(search).getBackStackEntry(R.id.search_graph)
            assertEquals(mapOf("relevance" to mapOf("channels" to listOf("5"))), ViewModelProvider(entry)[SearchViewModel::class.java].filtersLiveData.value)
        }
    }
}
