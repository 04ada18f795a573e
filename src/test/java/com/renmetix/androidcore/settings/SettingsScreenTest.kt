package com.renmetix.androidcore.settings

import app.settings.SettingsTable
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * T1/T2: the Settings tab shows the menu of the config's "main" channel (its sections and modules), and an
 * entry of that menu opens its own table screen; a section without modules has no rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreenTest {
    @Test
    fun settingsTabShowsTheConfigsMenuAndAnEntryOpensItsTable() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "App preferences" in it } }!!
            assertTrue(texts.containsAll(listOf("You", "Edit profile", "App", "App preferences", "Search")))
            assertTrue(app.tapText("App preferences"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? BasicTableFragment } != null)
            // A section without modules is kept, with no rows, and the other sections still build.
            val root = runBlocking { AnalyticsUtils.getAppComponent(app.activity).navigation.awaitCurrentContent()!!.rootContext }
            val menu = SettingsTable.create(root, mapOf("sections" to listOf(mapOf("title" to "Empty"), mapOf("modules" to listOf(mapOf("type" to "search"))))))
            assertEquals(listOf(0, 1), menu.sections.value!!.take(2).map { it.items.size })
        }
    }
}
