package com.renmetix.androidcore.messenger

import androidx.databinding.DataBindingUtil
import app.databinding.PagedListBinding
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * M1/M2: the messenger tab lists the stand-in server's conversations (with the latest message, the
 * other member's name and the unread count); tapping one opens it with its messages laid out as rows, and a text typed and sent is
 * stored and queued for posting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessengerTest {
    @Test
    fun conversationListOpensAConversationAndSendsAText() {
        SignedInApp().use { app ->
            app.selectTab("Messages")
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Bob Berg") } }
            assertTrue(app.currentScreen() is MessengerFragment)
            assertTrue(texts!!.contains("Bob: Yes, hall B"))
            // Bob's row shows its one unread message.
            val rows = app.lists(app.currentScreen()!!.requireView()).first { it.childCount > 0 }
            assertTrue("rows: $texts", app.visibleTexts(rows.getChildAt(0)).let { "Bob Berg" in it && "1" in it })

            app.lists(app.currentScreen()!!.requireView()).first { it.childCount > 0 }.getChildAt(0).performClick()
            val screen = app.idleUntil(10) { app.currentScreen() as? ConversationFragment }!!
            // Its messages are paged in from the server and laid out as rows.
            assertTrue(app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Yes, hall B") } } != null)
            // The device's network is up, as the send's work asks.
            app.networkUp()
            val binding = DataBindingUtil.findBinding<PagedListBinding>(screen.requireView())!!
            app.idleUntil(5) { binding.viewModel }
            binding.messageInput.setText("See you there")
            app.idle(1)
            binding.messengerMasterTitle.performClick()
            // The text is stored at once as the conversation's latest message and queued for posting.
            val db = (app.app as com.renmetix.androidcore.CoreApplication).appComponent.database
            val sent = app.idleUntil(10) { kotlinx.coroutines.runBlocking { db.messageDao().getChannelById("1") }?.takeIf { it.message == "See you there" } }
            assertTrue(sent?.workUUID != null)
        }
    }
}
