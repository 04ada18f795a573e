package com.renmetix.androidcore.messenger

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.PagedListBinding
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * M1/M2: the messenger tab lists the stand-in server's conversations (with the latest message, the
 * other member's name and the unread count) under its bar; a group row swiped away shows the Undo snackbar (Undo
 * restores it, else the server gets the removal), a 1:1 row does not go; tapping one opens it with its messages laid
 * out as rows, and a text typed and sent is stored and queued for posting.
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
            // Its bar shows, with the configured buttons and Archive.
            assertTrue(app.views(app.currentScreen()!!.requireView()).any { it is Toolbar && it.isShown && it.menu.size() > 0 })

            // A swiped 1:1 row stays; a swiped group row shows the Undo snackbar, and Undo keeps it; swiped again it
            // goes, and without Undo the server gets the removal (the user, u1, leaves the group).
            fun swipe(title: String) {
                val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { title in app.visibleTexts(it) }
                val at = IntArray(2).also { row.getLocationInWindow(it) }
                val time = SystemClock.uptimeMillis()
                fun send(action: Int, x: Float, after: Long) = app.activity.window.decorView
                    .dispatchTouchEvent(MotionEvent.obtain(time, time + after, action, at[0] + x, at[1] + row.height / 2f, 0))
                send(MotionEvent.ACTION_DOWN, row.width - 5f, 0)
                for (i in 1..10) send(MotionEvent.ACTION_MOVE, row.width - 5f - i * row.width / 10f, i * 10L)
                send(MotionEvent.ACTION_UP, 0f, 110)
            }
            swipe("Bob Berg")
            assertNull(app.idleUntil(1) { app.visibleTexts().takeIf { "Undo" in it } })
            swipe("Hall crew")
            assertNotNull(app.idleUntil(10) { app.visibleTexts().takeIf { "Undo" in it } })
            app.tapText("Undo")
            app.idle(5)
            assertTrue(app.visibleTexts().toString(), "Hall crew" in app.visibleTexts())
            assertTrue("[\"u1\",\"u2\",\"u3\"]" in URL(app.server.baseUrl + "conversations").readText())
            swipe("Hall crew")
            assertNotNull(app.idleUntil(10) { app.visibleTexts().takeIf { "Hall crew" !in it } })
            assertNotNull(app.idleUntil(20) { URL(app.server.baseUrl + "conversations").readText().takeIf { "[\"u2\",\"u3\"]" in it } })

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

    @Test
    fun aMessageFromASenderWithoutProfileShowsItsTextAlone() {
        val conversation = app.article.Conversation2("9", app.article.TagAudience.PERSONAL, profileCollectionId = 1, auto = false)
        val item = app.conversations.ConversationItem(context.ConversationContext(conversation, context.appRoot()), null)
        val message = app.content.MessageWithSender().apply {
            this.message = app.article.ChatMessage("9-1", "9", "u9", app.article.TagSource.USER, null, "Hello")
        }
        var shown: String? = null
        val scope = object : androidx.lifecycle.LiveDataScope<String?> {
            override suspend fun emit(value: String?) { shown = value }
            override suspend fun emitSource(source: androidx.lifecycle.LiveData<String?>) = error("not used")
            override val latestValue: String? get() = shown
        }
        kotlinx.coroutines.runBlocking { app.conversations.LatestMessageTextLoader(message, item).invoke(scope) }
        assertEquals("Hello", shown)
    }
}
