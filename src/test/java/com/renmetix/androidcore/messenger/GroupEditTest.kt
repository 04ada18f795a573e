/*
 * Drives a group conversation through its properties screen: it renames the group and waits until
 * the server's conversation listing carries the new name. It then archives the group and checks
 * the archived list both before and after a full refresh. Finally it leaves the group after
 * confirming the dialog. Controls without visible text are found by content description through
 * `views` and `tapDescribed`. The local `back` presses Back and waits for a stated screen
 * condition, failing with the current screen and texts if it never holds.
 */
package com.renmetix.androidcore.messenger

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.AnalyticsUtils
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * M6: in a group conversation, the bar's group settings button opens the group's properties; a new name saved
 * there is sent to the server (PATCH conversations/{id}). Archiving it there relabels the button; the list's
 * Archive button (M1) opens the archived list, which holds it, also after a full refresh; leaving the group
 * leaves its settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupEditTest {
    /**
     * Pre-order list of [v] and its descendants. A group's children are visited only when the
     * group itself is VISIBLE, though the group is still listed; a child is listed whatever its
     * own visibility.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun tapDescribed(app: SignedInApp, description: String): Boolean {
        // Equality against the content description, first match in pre-order.
        var hit = views(app.activity.window.decorView).firstOrNull { it.contentDescription == description }
        // Climbs to the nearest clickable ancestor, since the described view may be an inner icon
        // of the clickable row or button.
        while (hit != null && !hit.isClickable) hit = hit.parent as? View
        // False when nothing matched, no ancestor is clickable or `performClick` returns false;
        // the two idle steps run in every case.
        return (hit?.performClick() ?: false).also { app.idle(2) }
    }

    @Test
    fun groupRenamedArchivedAndLeftFromItsSettings() {
        SignedInApp().use { app ->
            app.selectTab("Messages")
            app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Hall crew") } }
            app.tapText("Hall crew")
            assertNotNull(app.idleUntil(10) { app.currentScreen() as? ConversationFragment })
            app.idle(1)
            tapDescribed(app, "conversation settings")
            val screen = app.idleUntil(10) { app.currentScreen() as? EditGroupConversationPropertiesFragment }!!
            // Polls until the field shows the current name, so the rename is not typed before the
            // form is filled.
            val name = app.idleUntil(10) { views(screen.requireView()).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "Hall crew" } }!!
            name.setText("Stage crew")
            app.idle(1)
            tapDescribed(app, "save")

            val conversations = app.server.baseUrl + "conversations"
            // Polled because the save reaches the server asynchronously.
            assertNotNull(app.idleUntil(10) { URL(conversations).readText().takeIf { it.contains("\"Stage crew\"") } })

            // Archived from its settings: the button is relabelled, the list leaves it out and its Archive button
            // opens the archived list, which holds it, after a full refresh too.
            fun back(until: () -> Boolean) {
                app.activity.onBackPressedDispatcher.onBackPressed()
                // `takeIf { it }` turns false into null, which keeps `idleUntil` polling for up to
                // 20 steps.
                assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { until().takeIf { it } })
            }
            // After saving, the app is expected to be back on the conversation screen.
            app.idleUntil(10) { app.currentScreen() as? ConversationFragment }!!
            app.idle(1)
            tapDescribed(app, "conversation settings")
            app.idleUntil(10) { app.currentScreen() as? EditGroupConversationPropertiesFragment }!!
            // `&&` skips the tap if scrolling found no such text.
            assertTrue(app.visibleTexts().toString(), app.scrollTo("Archive conversation") && app.tapText("Archive conversation"))
            assertNotNull(app.visibleTexts().toString(), app.idleUntil(10) { app.visibleTexts().takeIf { "Unarchive conversation" in it } })
            back { app.currentScreen() is ConversationFragment }
            back { app.currentScreen() is MessengerFragment && "Bob Berg" in app.visibleTexts() }
            // The archived group must be gone from the main list.
            assertTrue(app.visibleTexts().toString(), "Stage crew" !in app.visibleTexts())
            assertTrue(app.tapBarButton("Archived conversations title"))
            assertNotNull(app.idleUntil(10) { app.visibleTexts().takeIf { "Stage crew" in it && "Bob Berg" !in it } })
            // The refresh runs while the archived list is shown; the list is then left and
            // reopened to check the archived state survived it.
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            back { app.currentScreen() is MessengerFragment && "Bob Berg" in app.visibleTexts() }
            assertTrue(app.tapBarButton("Archived conversations title"))
            assertNotNull(app.visibleTexts().toString(), app.idleUntil(10) { app.visibleTexts().takeIf { "Stage crew" in it } })

            // Leaving the group (confirmed) leaves its settings screen for the conversation list.
            app.tapText("Stage crew")
            assertNotNull(app.idleUntil(10) { app.currentScreen() as? ConversationFragment })
            app.idle(1)
            tapDescribed(app, "conversation settings")
            app.idleUntil(10) { app.currentScreen() as? EditGroupConversationPropertiesFragment }!!
            assertTrue(app.visibleTexts().toString(), app.scrollTo("Leave group button label") && app.tapText("Leave group button label"))
            // Waits for the confirmation dialog to be showing before pressing its positive button.
            app.idleUntil(10) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Leaving lands on the conversation list screen rather than on the conversation.
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(10) { app.currentScreen() as? MessengerFragment })
        }
    }
}
