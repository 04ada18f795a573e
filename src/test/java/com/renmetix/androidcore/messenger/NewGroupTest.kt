package com.renmetix.androidcore.messenger

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationParticipantsFragment
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * M5: the conversation list's new conversation button -> the new group row -> two colleagues picked -> a name
 * -> the group is created on the server with them and opened; back on the list it shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewGroupTest {
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.visibility == View.VISIBLE) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun described(app: SignedInApp, description: String): View? =
        views(app.activity.window.decorView).firstOrNull { it.contentDescription == description }

    @Test
    fun groupCreatedWithChosenMembers() {
        SignedInApp().use { app ->
            app.selectTab("Messages")
            app.idleUntil(20) { app.currentScreen() as? MessengerFragment }!!
            // One tap each: a second tap would navigate again from a screen already left.
            app.idleUntil(20) { described(app, "New conversation") }!!.performClick()
            app.idleUntil(20) { app.currentScreen() as? NewPersonalConversationFragment }
            app.idleUntil(20) { app.visibleTexts().takeIf { "New group conversation" in it } }
            app.tapText("New group conversation")
            app.idleUntil(20) { app.currentScreen() as? NewGroupConversationParticipantsFragment }
            // Colleagues are found by name and picked one by one.
            for (person in listOf("Ada Lind", "Ben Okafor")) {
                val search = views(app.currentScreen()!!.requireView()).filterIsInstance<SearchView>().first()
                // The query is entered again while its results have not come (a pick's update may land after them).
                assertNotNull("${app.visibleTexts()}", app.idleUntil(20) { app.visibleTexts().takeIf { person in it } ?: run { search.setQuery("", false); search.setQuery(person.substringBefore(' '), true); null } })
                assertTrue(app.tapText(person))
                app.idle(2)
            }
            fun forward() = views(app.currentScreen()!!.requireView()).filterIsInstance<Toolbar>().firstOrNull { it.menu.size() > 0 }
                ?.let { it.menu.performIdentifierAction(it.menu.getItem(0).itemId, 0) }
            app.idleUntil(20) { app.currentScreen() as? NewGroupConversationPropertiesFragment ?: run { forward(); null } }
            val name = app.idleUntil(20) { views(app.currentScreen()!!.requireView()).filterIsInstance<EditText>().firstOrNull() }!!
            name.setText("d24 crew")
            app.idle(1)
            assertTrue(app.idleUntil(20) { forward() } == true)
            // The group is created on the server with the chosen members and opened.
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) { app.currentScreen() as? ConversationFragment })
            // The stand-in holds the group with its name and the two picked members (no other held conversation has them).
            val held = URL(app.server.baseUrl + "conversations").readText()
            assertTrue(held, "\"d24 crew\"" in held && "\"u5\"" in held && "\"u6\"" in held)
            // Back past the new conversation screen, the list shows the group.
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", app.idleUntil(20) {
                app.visibleTexts().takeIf { app.currentScreen() is MessengerFragment && "d24 crew" in it }
                    ?: run { if (app.currentScreen() !is MessengerFragment) app.activity.onBackPressedDispatcher.onBackPressed(); null }
            })
        }
    }
}
