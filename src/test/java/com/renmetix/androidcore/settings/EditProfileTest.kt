/*
 * Types a job title into the profile screen, saves it through the toolbar menu, forces a full
 * refresh, and then reads the server's user over HTTP until the title shows up. The steps must run
 * in this order: the save only queues the change, and the screen has to be gone before the refresh
 * is started.
 */
package com.renmetix.androidcore.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import kotlinx.coroutines.runBlocking
import java.net.URL

/**
 * P5: Settings -> Edit profile -> a new job title, saved: the change is stored on the user and reaches the
 * server's user (its preferences) with the full refresh that follows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileTest {
    @Test
    fun aSavedJobTitleReachesTheServersUser() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            app.idleUntil(10) { app.visibleTexts().takeIf { "Edit profile" in it } }!!
            assertTrue(app.tapText("Edit profile"))
            assertTrue(app.idleUntil(10) { app.currentScreen() as? EditUserProfileFragment } != null)
            app.idleUntil(10) { app.visibleTexts().takeIf { "Job title" in it } }!!
            // Depth-first search that returns the first view of the given type. The default root
            // is evaluated again on each call, so it is always the current screen's view.
            fun <T : View> find(type: Class<T>, v: View = app.currentScreen()!!.requireView()): T? = when {
                type.isInstance(v) -> type.cast(v)
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(type, v.getChildAt(it)) }
                else -> null
            }
            // The first EditText in tree order is taken to be the job-title field.
            find(EditText::class.java)!!.setText("Lighting lead")
            val bar = find(Toolbar::class.java)!!
            // Finds the item by its title "save"; first throws if there is none.
            val save = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == "save" }
            // Runs the item's action as a tap on it would, with no flags.
            bar.menu.performIdentifierAction(save.itemId, 0)
            // From Settings the save only queues the change; the next full refresh sends it.
            app.idleUntil(10) { app.currentScreen()?.takeIf { it !is EditUserProfileFragment } }!!
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            // Reads the server's user until the title appears anywhere in the body.
            val user = app.idleUntil(20) { URL(app.server.baseUrl + "user").readText().takeIf { it.contains("Lighting lead") } }
            assertNotNull(user)
            // The stricter check ties the title to the jobTitle key.
            assertTrue(user!!.contains("\"jobTitle\":\"Lighting lead\""))
        }
    }
}
