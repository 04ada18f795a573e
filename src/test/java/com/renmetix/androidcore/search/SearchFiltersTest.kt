/*
 * Searches from the Settings menu's Search screen and narrows the results with three filter
 * screens: channel, date range and a custom engine. Each test searches, waits until both expected
 * titles are listed, and opens FiltersFragment. It then opens one filter screen, picks an option,
 * and taps Confirm until SearchFragment is current again. Finally it waits for a list in which one
 * expected title is present and the other is gone. Before the app searches, the date test posts a
 * fresh article to the server's _stub/articles endpoint. The engine test first writes a temporary
 * data file that holds the engine config and two articles.
 */
package com.renmetix.androidcore.search

import androidx.appcompat.widget.SearchView
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.content.search.filter.ChannelFilterFragment
import com.renmetix.androidcore.content.search.filter.CustomEngineFilterFragment
import com.renmetix.androidcore.content.search.filter.DateFilterFragment
import com.renmetix.androidcore.content.search.filter.FiltersFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant

/**
 * Q2: on the search screen, the filter button -> channel filter -> Briefings, confirmed: back on the search
 * screen the filter is in use (its reset button shows) and the results narrow to that channel's articles; the
 * date filter's "past year" replaces the results with those of the past year; a custom engine's option (the
 * config's search engine "Desks", filtering by author) leaves only that desk's articles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFiltersTest {
    /** Searches [query] from the Settings menu's Search, waits until [expected] are listed, then opens the filters. */
    private fun searchAndOpenFilters(app: SignedInApp, query: String, expected: List<String>) {
        assertTrue(app.tapSettingsEntry("Search"))
        app.idleUntil(20) { app.currentScreen() as? SearchFragment }!!
        // The SearchView is looked up in all views, not just the current screen's. Passing true
        // submits the query.
        app.views().filterIsInstance<SearchView>().first().setQuery(query, true)
        // The test waits for every expected title before filtering, so a later absence comes from
        // the filter and not from results that had not loaded yet.
        assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(expected) } })
        openFilters(app)
    }

    private fun openFilters(app: SignedInApp) {
        // The view with the content description "Filter button" is clicked again until
        // FiltersFragment is current; first throws if the current screen has no such view.
        app.idleUntil(20) { app.currentScreen() as? FiltersFragment ?: run { app.views(app.currentScreen()!!.requireView()).first { it.contentDescription == "Filter button" }.performClick(); null } }!!
    }

    @Test
    fun aChannelFilterNarrowsTheResults() {
        SignedInApp().use { app ->
            searchAndOpenFilters(app, "press", listOf("Press briefing", "Press statement"))
            // The block taps the filter's title and returns null until the channel filter screen
            // is current.
            app.idleUntil(20) { app.currentScreen() as? ChannelFilterFragment ?: run { app.tapText("Channel filter title"); null } }!!
            assertTrue(app.tapText("Briefings"))
            // Confirm is tapped again until SearchFragment is current, so the test waits out the
            // return navigation.
            app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Reset filters" in it } } != null)
            // Both conditions are required: an unfiltered list also shows Press briefing, so only
            // the absence of Press statement proves the narrowing.
            val narrowed = app.idleUntil(20) { app.visibleTexts().takeIf { "Press briefing" in it && "Press statement" !in it } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", narrowed)
            // "All channels" again: both results come back.
            openFilters(app)
            app.idleUntil(20) { app.currentScreen() as? ChannelFilterFragment ?: run { app.tapText("Channel filter title"); null } }!!
            // Picking "Channel filter all" must lift the channel restriction set above.
            assertTrue(app.tapText("Channel filter all"))
            app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            val all = app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(listOf("Press briefing", "Press statement")) } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", all)
        }
    }

    @Test
    fun aDateRangeReplacesTheResults() {
        SignedInApp().use { app ->
            // A newsroom publishes an article today; data.json holds an almanac article of 2019
            val now = Instant.now().toString()
            (URL(app.server.baseUrl + "_stub/articles").openConnection() as HttpURLConnection).run {
                // doOutput has to be set before outputStream is opened, so that the body is sent
                // as the POST payload.
                requestMethod = "POST"; doOutput = true
                outputStream.use { it.write("""{"id": "33002", "cdate": "$now", "mdate": "$now", "sources": [33001], "author": "Almanac desk",
                    "title": "Almanac fresh notes", "descr": "Today's almanac.", "content": "<p>Almanac of today.</p>"}""".toByteArray()) }
                // Reading the response makes sure the POST has completed before the app searches.
                inputStream.use { it.readBytes() }
            }
            searchAndOpenFilters(app, "almanac", listOf("Almanac archive notes", "Almanac fresh notes"))
            app.idleUntil(20) { app.currentScreen() as? DateFilterFragment ?: run { app.tapText("Time filter title"); null } }!!
            // tapText returns a Boolean; takeIf { it } turns false into null, so the tap repeats
            // until the option is found and tapped.
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { app.tapText("Time filter past year").takeIf { it } })
            app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            // Past year keeps the article dated now and drops the 2019 archive article, so the
            // archive title must disappear.
            val inRange = app.idleUntil(20) { app.visibleTexts().takeIf { "Almanac fresh notes" in it && "Almanac archive notes" !in it } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", inRange)
        }
    }

    @Test
    fun aCustomEngineOptionNarrowsTheResults() {
        // The stub data is changed in memory and written to a temporary file below, so
        // stubs/server/data.json itself stays unchanged.
        val data = JSONObject(File("stubs/server/data.json").readText())
        // The config's search entry is replaced with a single engine, desks, whose author filter
        // has two options. The option keys are author values; the labels are the texts that show
        // on screen.
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("config").put("search", JSONObject("""{"engines": [{"key": "desks",
            "label": "Desks", "type": "searchResults", "filters": [{"key": "author", "label": "Desk filter", "options": [
            {"key": "Almanac desk", "label": "Almanac desk"}, {"key": "Quartz wire", "label": "Quartz wire desk"}]}]}]}"""))
        // The two articles differ only in author, so only the author filter can separate them.
        // Their titles embed the author, which lets the checks tell them apart.
        for ((id, author) in listOf("33003" to "Almanac desk", "33004" to "Quartz wire")) data.getJSONArray("articles").put(JSONObject(mapOf("id" to id,
            "cdate" to "2024-05-02T08:00:00Z", "mdate" to "2024-05-02T08:00:00Z", "sources" to listOf(33001), "author" to author,
            "title" to "Quartz notes of $author", "descr" to "Quartz.", "content" to "<p>Quartz.</p>")))
        // deleteOnExit removes the temporary file when the JVM exits.
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            searchAndOpenFilters(app, "quartz", listOf("Quartz notes of Almanac desk", "Quartz notes of Quartz wire"))
            // Tapping the filter's label, "Desk filter", opens its CustomEngineFilterFragment; the
            // tap repeats until that screen is current.
            app.idleUntil(20) { app.currentScreen() as? CustomEngineFilterFragment ?: run { app.tapText("Desk filter"); null } }!!
            // The test waits for the option's label, not its key, because the label is the text
            // that is shown and tapped.
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { app.visibleTexts().takeIf { "Quartz wire desk" in it } })
            assertTrue(app.tapText("Quartz wire desk"))
            app.idleUntil(20) { app.currentScreen() as? SearchFragment ?: run { app.tapText("Confirm"); null } }!!
            // The Almanac desk article must be gone, which shows that the Quartz wire option
            // filtered by author.
            val narrowed = app.idleUntil(20) { app.visibleTexts().takeIf { "Quartz notes of Quartz wire" in it && "Quartz notes of Almanac desk" !in it } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", narrowed)
        }
    }
}
