package com.renmetix.androidcore.content.notificationscenter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EventDetailBinding
import app.databinding.EventItemBinding4
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.comments.CommentsFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * N3: the notifications button of the Settings tab's top bar (from the config) opens the notification center, which
 * loads the platform's notifications and lists them under a recent and an earlier header, the new comments on one
 * article grouped in one row with their count; tapping the group shows its notifications, each marked unread, and
 * tapping one opens the article's comments and stores it read; the bar menu's "Clear all" deletes them on the platform and empties the
 * list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterScreenTest {
    @Test
    fun notificationsButtonOpensTheNotificationCenterWithTheNotificationsThatClearAllRemoves() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("i18n").getJSONObject("en").getJSONObject("notifications")
            .put("newComments", "%d new comments on %@").put("newComment", "%@ commented on %@")
        val now = System.currentTimeMillis()
        fun date(ago: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.US).format(Date(now - ago)) // the platform's form
        val held = data.getJSONArray("notifications")
        held.getJSONObject(0).getJSONObject("data").put("cdate", date(864_000_000))
        for ((id, name) in listOf(46001 to "Nora", 46002 to "Otto")) held.put(JSONObject("""{"id":$id,"type":"new_comment_aggregate","viewed":false,
            "data":{"articleId":"1001","latest":{"commentId":"501","cdate":"${date((id - 46000L) * 1000)}","author":{"firstName":"$name","lastName":"Vale"}}}}"""))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.selectTab("Settings")
            assertTrue(app.tapBarButton("Notifications"))
            app.idleUntil(10) { app.currentScreen() as? NotificationCenterFragment }!!
            val group = "2 new comments on Welcome to the event"
            val listed = app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(listOf("Recent header text", group, "Earlier header text", "Doors open at nine")) } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", listed)
            fun bindings() = app.views().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            val cells = app.idleUntil(20) {
                bindings().filterIsInstance<EventItemBinding4>().filter { it.root.isShown }.takeIf { it.size == 2 } ?: run {
                    // Taps the group once it shows collapsed (a tap on the expanded group collapses it)
                    bindings().filterIsInstance<EventDetailBinding>().firstOrNull { it.viewModel?.flag?.value == false && it.caption.text.toString() == group }?.card?.performClick(); null
                }
            }
            assertNotNull("${app.visibleTexts()}", cells)
            assertTrue("unread markers", cells!!.all { it.footerView.visibility == View.VISIBLE })
            val single = "Nora Vale commented on Welcome to the event"
            assertNotNull("${app.visibleTexts()}", app.idleUntil(10) { app.visibleTexts().takeIf { single in it } })
            cells.first().rootLayout.performClick()
            val comments = app.idleUntil(20) { (app.currentScreen() as? CommentsFragment)?.takeIf { "Looking forward to the opening talk!" in app.visibleTexts() } }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", comments)
            // The tapped one is stored read, the other stays unread (the list's next load takes the platform's flags)
            val dao = AnalyticsUtils.getAppComponent(app.activity).database.contentNotificationDao()
            assertEquals(1, app.idleUntil(10) { runBlocking { dao.insertMessages(listOf(46001L, 46002L)) }.size.takeIf { it == 1 } })
            // Back through the article to the notification center
            val back = app.idleUntil(20) {
                (app.currentScreen() as? NotificationCenterFragment)?.takeIf { "Doors open at nine" in app.visibleTexts() }
                    ?: run { if (app.currentScreen() !is NotificationCenterFragment) app.activity.onBackPressedDispatcher.onBackPressed(); null }
            }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", back)

            assertTrue(app.tapBarButton("Menu"))
            val menu = ShadowPopupMenu.getLatestPopupMenu()!!
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1)) // settings, then "clear all"
            assertNotNull("still listed: ${app.visibleTexts()}", app.idleUntil(20) { app.visibleTexts().takeIf { "Doors open at nine" !in it } })
            assertTrue(URL(app.server.baseUrl + "notifications").readText().contains("\"notifications\":[]"))
        }
    }
}
