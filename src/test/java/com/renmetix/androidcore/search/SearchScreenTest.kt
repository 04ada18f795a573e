package com.renmetix.androidcore.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * Q1: the settings menu's search entry (from the config) opens the search screen, with one tab per search engine
 * of the config (here the platform's articles and a custom engine); a query typed into its search field lists the
 * articles the server finds for it, and tapping a listed article opens that article.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreenTest {
    @Test
    fun searchEntryOfTheSettingsMenuOpensTheSearchScreen() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        // the engines' labels are keys of the config's strings
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("config").put("search", JSONObject("""{"engines": [
            {"key": "articles", "label": "finderSearch.articles", "type": "platformArticles"}, {"key": "web", "label": "finderSearch.web", "type": "searchResults"}]}"""))
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("i18n").getJSONObject("en").put("finderSearch", JSONObject(mapOf("articles" to "Finder articles", "web" to "Finder web")))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Search" in it } }!!
            assertTrue(app.tapText("Search"))
            val screen = app.idleUntil(10) { app.currentScreen() as? SearchFragment }!!
            fun field(v: View): SearchView? = v as? SearchView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
            field(app.activity.window.decorView)!!.setQuery("venue", true)
            val texts = app.idleUntil(15) { app.visibleTexts().takeIf { "Lunch venues" in it } }
            assertTrue(texts!!.containsAll(listOf("Lunch venues", "Welcome to the event")))
            assertFalse("Behind the scenes" in texts)
            val tabs = app.views(screen.requireView()).filterIsInstance<TabLayout>().single()
            assertEquals(listOf("Finder articles", "Finder web"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().substringBefore(" (") })
            // the articles tab's page: its listed article opens
            val article = app.idleUntil(20) {
                app.currentScreen()?.takeIf { it is ArticleDetailMagazineFragment || it is ArticleDetailFragment }
                    ?: run { (app.currentScreen() as? SearchFragment)?.childFragmentManager?.findFragmentByTag("f0")?.view?.let { app.tapText("Lunch venues", it) }; null }
            }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", article)
        }
    }
}
