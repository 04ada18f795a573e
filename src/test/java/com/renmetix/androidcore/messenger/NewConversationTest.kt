/*
 * Drives the signed-in app from the Settings tab through the Obvavex people finder to Ada Lind's
 * profile. It then presses the profile's floating action button with the content description "New
 * group conversation" and checks that a conversation screen opens on a draft whose profile
 * collection holds contact u5. A recursive search of the view tree finds the button. Each step
 * waits for the previous screen before it acts, so the taps must stay in this order.
 */
package com.renmetix.androidcore.messenger

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.messenger.ConversationViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.obvavex.profile.detail.ProfileDetailFragment
import com.renmetix.androidcore.startup.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * M4: a colleague's profile (people finder, Settings tab) offers the messenger action; tapping it opens a
 * draft 1:1 conversation with that colleague.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewConversationTest {
    /**
     * Depth-first search: returns v when it is a FloatingActionButton with that content
     * description. Otherwise it returns the first match among a ViewGroup's children in child
     * order, or null when nothing in the subtree matches.
     */
    private fun button(label: String, v: View): View? = when {
        v is FloatingActionButton && v.contentDescription == label -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(label, v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun profilesMessengerActionOpensADraftConversation() {
        SignedInApp().use { app ->
            app.selectTab("Settings")
            // The people finder entry is tapped only after its text shows, because a tap on text
            // that is not yet shown finds nothing.
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Obvavex" in it } })
            app.tapText("Obvavex")
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { "Ada Lind" in it } })
            // While the profile is not the current screen, the block taps Ada Lind again and
            // returns null, so a tap made before the list was ready is repeated.
            assertNotNull(app.idleUntil(20) { app.currentScreen() as? ProfileDetailFragment ?: run { app.tapText("Ada Lind"); null } })
            // The search starts at the window's decor view, so it covers every view of the
            // activity, not just the current screen.
            val action = app.idleUntil(20) { button("New group conversation", app.activity.window.decorView) }!!
            action.performClick()
            val screen = app.idleUntil(20) { app.currentScreen() as? ConversationFragment }!!
            // The draft conversation (not yet on the server) has Ada as its member.
            val draft = ViewModelProvider(screen)[ConversationViewModel::class.java].appContext.conversation
            // The draft id shows that this conversation does not yet exist on the server.
            assertEquals("draft_conversation", draft.id)
            // findContactId is called inside runBlocking, so the check waits for the database
            // result; it must be true for u5 in the draft's profile collection.
            assertTrue(runBlocking { app.app.appComponent.database.contactDao().findContactId(draft.profileCollectionId, "u5") })
        }
    }
}
