/*
 * Opens four entries of the settings menu one after another through the local open helper, then
 * checks what kind of screen each one gives. For the two web entries it also checks the URL in the
 * screen's PluginWebView. Because the screens stack on the settings tab, each open after the first
 * goes back to the settings list before it taps.
 */
package com.renmetix.androidcore.settings

import androidx.fragment.app.Fragment
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.content.settings.SettingsFragment
import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * T6: the settings menu's plugin, webpage, article and channel entries (the config's "More" section) open
 * their screens: the plugin's entry point the server names, the page in the in-app browser, the article's
 * detail, the channel's list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsEntriesTest {
    @Test
    fun entriesOfTheSettingsMenuOpenTheirScreens() {
        SignedInApp().use { app ->
            fun open(title: String): Fragment {
                // When the third tab is selected but a screen opened earlier covers the settings
                // list, one back press returns to the list before the next entry is tapped.
                if (app.currentScreen() !is SettingsFragment && app.bottomNavigation!!.selectedItemId == app.bottomNavigation!!.menu.getItem(2).itemId) {
                    app.activity.onBackPressedDispatcher.onBackPressed()
                    app.idleUntil(20) { app.currentScreen() as? SettingsFragment }!!
                }
                assertTrue(app.tapSettingsEntry(title))
                // The opened screen is whatever first replaces SettingsFragment as the current
                // screen.
                return app.idleUntil(20) { app.currentScreen()?.takeIf { it !is SettingsFragment } }!!
            }
            // Waits for the first PluginWebView under the screen to have a URL.
            fun pageOf(screen: Fragment) = app.idleUntil(10) { app.views(screen.requireView()).filterIsInstance<PluginWebView>().firstOrNull()?.url }!!

            // startsWith lets a query or fragment follow the expected address.
            assertTrue(pageOf(open("Exhibitors") as PluginFragment).startsWith("https://guide.example.org/exhibitors/start"))
            assertTrue(pageOf(open("Privacy policy") as PluginFragment).startsWith("https://www.example.org/privacy"))
            assertTrue(open("Lunch venues") is ArticleDetailFragment)
            assertTrue(open("Briefings") is MasterDetailFragment)
            // The channel's list has loaded once one of its items is visible.
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { "Morning briefing" in it } } != null)
        }
    }
}
