package com.renmetix.androidcore.content

import app.config.RemoteConfigModule
import app.json.JsonValue
import app.user.profile.User
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.startup.SignedInApp
import com.renmetix.androidcore.startup.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C1: a tab of layout.tabs whose condition the user does not meet ("Guests": loggedIn false) is not shown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TabConditionsTest {
    @Test
    fun aTabForSignedOutUsersIsHiddenFromASignedInUser() {
        SignedInApp().use { app ->
            app.idleUntil(20) { (app.activity as CoreActivity).viewModel.takeIf { !it.isFullRefreshing } }
            app.idle(2)
            val menu = app.bottomNavigation!!.menu
            // Titles are read in menu order, so the check covers both which tabs show and their
            // order.
            assertEquals(listOf("News", "Magazine", "Settings", "Messages", "Guide"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        }
    }

    @Test
    fun everyKeyOfAConditionCountsNotOnlyItsFirstFlag() {
        StandInServer().use { server ->
            try {
                val core = server.startApp().appComponent
                val config = runBlocking { core.configStore.refresh() }
                val evaluator = RemoteConfigModule.Builder(core).withRemoteConfig(config).helpers
                // Under "has", the user must match every key: a host speaker passes.
                val speakers = JsonValue(mapOf("user" to mapOf("has" to mapOf("speaker" to true, "role" to "host"))))
                fun user(role: String) = User(mapOf("attributes" to mapOf("speaker" to true, "role" to role)))
                assertTrue(evaluator.evaluate(user("host"), speakers))
                // The flag matches, the role does not
                assertFalse(evaluator.evaluate(user("guest"), speakers))
                // Under "hasNot", any matching key fails the user. A guest passes because neither
                // key matches (speaker is true, role is guest); a host fails on role alone.
                val notHosts = JsonValue(mapOf("user" to mapOf("hasNot" to mapOf("speaker" to false, "role" to "host"))))
                assertTrue(evaluator.evaluate(user("guest"), notHosts))
                assertFalse(evaluator.evaluate(user("host"), notHosts))
            } finally {
                System.clearProperty("endpoint.baseUrl")
            }
        }
    }
}
