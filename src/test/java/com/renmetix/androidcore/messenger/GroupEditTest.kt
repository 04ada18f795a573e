package com.renmetix.androidcore.messenger

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * M6: in a group conversation, the bar's group settings button opens the group's properties; a new name saved
 * there is sent to the server (PATCH conversations/{id}).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GroupEditTest {
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun tapDescribed(app: SignedInApp, description: String): Boolean {
        var hit = views(app.activity.window.decorView).firstOrNull { it.contentDescription == description }
        while (hit != null && !hit.isClickable) hit = hit.parent as? View
        return (hit?.performClick() ?: false).also { app.idle(2) }
    }

    @Test
    fun groupRenamedFromItsSettings() {
        SignedInApp().use { app ->
            app.selectTab("Messages")
            app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Hall crew") } }
            app.tapText("Hall crew")
            assertNotNull(app.idleUntil(10) { app.currentScreen() as? ConversationFragment })
            app.idle(1)
            tapDescribed(app, "conversation settings")
            val screen = app.idleUntil(10) { app.currentScreen() as? EditGroupConversationPropertiesFragment }!!
            val name = app.idleUntil(10) { views(screen.requireView()).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "Hall crew" } }!!
            name.setText("Stage crew")
            app.idle(1)
            tapDescribed(app, "save")

            val conversations = app.server.baseUrl + "conversations"
            assertNotNull(app.idleUntil(10) { URL(conversations).readText().takeIf { it.contains("\"Stage crew\"") } })
        }
    }
}
