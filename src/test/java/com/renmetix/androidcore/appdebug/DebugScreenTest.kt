package com.renmetix.androidcore.appdebug

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renmetix.androidcore.content.appdebug.AppDebugFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * D1: a user of the "tester" group (the stand-in server's user) finds a Debug entry at the end of the settings
 * menu; it opens the debug screen with the app's versions, id and the config's hash. Its reset cache button, once
 * confirmed, empties the image cache on disk; its reset of the dismissed forms shows the
 * form the user dismissed on the News tab again; its refresh button leaves the screen and refreshes the content.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugScreenTest {
    @Test
    fun testersReachTheDebugScreenFromTheSettings() {
        val data = File("target/data-survey-dismissable.json").apply {
            writeText(File("stubs/server/data.json").readText().replace(
                "\\\"id\\\":8002,\\\"title\\\":\\\"Feedback form\\\",\\\"config\\\":{",
                "\\\"id\\\":8002,\\\"title\\\":\\\"Feedback form\\\",\\\"config\\\":{\\\"allowUserToDismissForm\\\":true,"))
        }
        SignedInApp(data = data).use { app ->
            fun confirm() = app.idleUntil(20) { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }!!
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The user has dismissed the News tab's form.
            app.idleUntil(20) { app.views().firstOrNull { "${it.contentDescription}".startsWith("Dismiss") && it.isShown }?.takeIf { it.performClick() } }!!
            confirm()
            app.idleUntil(20) { true.takeIf { "Fill in the form" !in app.visibleTexts() } }!!
            fun openDebug() {
                app.selectTab("Settings")
                app.idleUntil(10) { app.visibleTexts().takeIf { "App preferences" in it } }!!
                val menu = app.lists(app.currentScreen()!!.requireView()).first()
                menu.scrollToPosition(menu.adapter!!.itemCount - 1)
                app.idle(1)
                assertTrue(app.tapText("Debug"))
                assertTrue(app.idleUntil(10) { app.currentScreen() as? AppDebugFragment } != null)
            }
            openDebug()
            assertTrue(app.visibleTexts().containsAll(listOf("App Version", "Core Version", "App id", "Configuration")))

            // An image the cache holds on disk (the screens' images are not drawn under Robolectric, so none is fetched).
            val images = File(app.app.cacheDir, "image_manager_disk_cache").apply { mkdirs(); File(this, "0f1e.0").writeText("image") }
            fun tapButton(word: String) = app.idleUntil(20) {
                app.scrollTo(app.visibleTexts().firstOrNull { word in it.lowercase() } ?: "-")
                app.visibleTexts().firstOrNull { word in it.lowercase() }?.let { app.tapText(it) }?.takeIf { it }
            } ?: error("no $word button: ${app.visibleTexts()}")
            tapButton("cache")
            confirm()
            assertTrue("image cache ${images.list()?.toList()}", app.idleUntil(20) { images.list().isNullOrEmpty().takeIf { it } } == true)

            tapButton("dismissed")
            app.selectTab("News")
            assertTrue(app.visibleTexts().toString(), app.idleUntil(20) { true.takeIf { "Fill in the form" in app.visibleTexts() } } == true)
            app.selectTab("Settings")
            if (app.currentScreen() !is AppDebugFragment) openDebug()

            fun schedules() = URL(app.server.baseUrl + "_stub/posted?path=schedule.mpl").readText().length
            val before = schedules()
            tapButton("refresh")
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { true.takeIf { app.currentScreen() !is AppDebugFragment && schedules() > before } } == true)
        }
    }
}
