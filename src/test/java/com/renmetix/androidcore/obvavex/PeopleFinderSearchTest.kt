package com.renmetix.androidcore.obvavex

import androidx.appcompat.widget.SearchView
import com.renmetix.androidcore.content.obvavex.ObvaVexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The profile DAO rules the people finder rests on: text typed in the people finder's search field
 * finds colleagues through the profiles' full-text index (a name's start: "Oka" finds Ben Okafor, not Ada
 * Lind); a directory longer than a page (50 rows) is loaded page by page from the DAO's data source as
 * the list scrolls, its last colleague shown once scrolled to.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleFinderSearchTest {
    private fun openPeopleFinder(app: SignedInApp, name: String) {
        assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Obvavex" in it } ?: run { app.selectTab("Settings"); null } })
        assertNotNull(app.idleUntil(20) { app.currentScreen() as? ObvaVexFragment ?: run { app.tapText("Obvavex"); null } })
        assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { name in it } })
    }

    @Test
    fun searchFindsColleaguesByTheStartOfTheirName() {
        SignedInApp().use { app ->
            openPeopleFinder(app, "Ada Lind")
            val search = app.idleUntil(20) { app.views(app.currentScreen()!!.requireView()).filterIsInstance<SearchView>().firstOrNull() }!!
            search.isIconified = false
            search.setQuery("Oka", true)
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Ben Okafor" in it && "Ada Lind" !in it } })
        }
    }

    @Test
    fun longDirectoryLoadsPageByPageAsItScrolls() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        val profiles = data.getJSONArray("profiles")
        for (i in 1..120) profiles.put(JSONObject().put("uid", "uG$i").put("ruid", "rG$i")
            .put("attributes", JSONObject().put("firstName", "Z%03d".format(i)).put("lastName", "Z%03d".format(i))))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            openPeopleFinder(app, "Ada Lind")
            val list = app.lists(app.currentScreen()!!.requireView()).first { it.adapter != null && it.adapter!!.itemCount > 0 }
            // every colleague counts in the list from the start (placeholders); the last is loaded with its page once scrolled to
            assertNotNull(app.idleUntil(20) { list.adapter!!.itemCount.takeIf { it > 120 } })
            assertEquals(null, app.visibleTexts().firstOrNull { it == "Z120 Z120" })
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Z120 Z120" in it } ?: run { list.scrollToPosition(list.adapter!!.itemCount - 1); null } })
        }
    }

    /**
     * The hits of a search come in the directory's name order (by last name in the stand-in config): "Ol" lists
     * Yara Olmo before Olga Zorn.
     */
    @Test
    fun searchListsItsHitsInTheDirectorysNameOrder() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        for ((uid, first, last) in listOf(Triple("u27001", "Olga", "Zorn"), Triple("u27002", "Yara", "Olmo")))
            data.getJSONArray("profiles").put(JSONObject().put("uid", uid).put("ruid", "r$uid").put("attributes", JSONObject().put("firstName", first).put("lastName", last)))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            openPeopleFinder(app, "Ada Lind")
            val search = app.idleUntil(20) { app.views(app.currentScreen()!!.requireView()).filterIsInstance<SearchView>().firstOrNull() }!!
            search.isIconified = false
            search.setQuery("Ol", true)
            val list = app.lists(app.currentScreen()!!.requireView()).first { it.adapter != null }
            fun position(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { name in app.visibleTexts(it) }?.let { list.getChildAdapterPosition(it) }
            val found = app.idleUntil(20) { Pair(position("Yara Olmo"), position("Olga Zorn")).takeIf { "Ada Lind" !in app.visibleTexts() && it.first != null && it.second != null } }
            assertNotNull("screen ${app.currentScreen()}, texts ${app.visibleTexts()}", found)
            assertTrue(app.visibleTexts().toString(), found!!.first!! < found.second!!)
        }
    }
}
