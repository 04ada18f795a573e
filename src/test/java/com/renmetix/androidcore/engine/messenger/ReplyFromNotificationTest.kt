/*
 * Sends an inline reply straight to ReplyMessageBroadcastReceiver and checks that it stores a
 * pending message for the conversation and enqueues a WorkManager job tagged "POST_MESSAGE" whose
 * id the message holds. The conversation is inserted first so the reply goes to a stored one; the
 * message and the work are then polled, since they may show up only after onReceive returns.
 */
package com.renmetix.androidcore.engine.messenger

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.RemoteInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.article.Conversation2
import app.article.FeedSection
import app.article.ProfileCollection
import app.article.TagAudience
import com.renmetix.androidcore.CoreApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * M8: an inline reply from a chat notification (ReplyMessageBroadcastReceiver) is stored at once as the
 * conversation's pending message and queued as a "POST_MESSAGE" work for the messenger worker.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReplyFromNotificationTest {
    @Test
    fun replyIsStoredAsPendingMessageAndQueuedForPosting() = runBlocking {
        // Puts a fixed Android id into the secure settings before any app code runs in this test.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        val db = app.appComponent.database
        // The conversation replied to is a stored one.
        val members = db.profileCollectionDao().insert(ProfileCollection(type = FeedSection.CONVERSATION_MEMBERS))
        // Conversation "7", a group whose member collection is the one just inserted.
        db.conversationDao().insertChannels(listOf(Conversation2("7", TagAudience.GROUP, profileCollectionId = members, auto = false)))
        val intent = Intent("reply_action").putExtra("CONVERSATION_ID", "7").putExtra("SENDER_ID", "ann")
        // Attaches the text under "key_text_reply", as a notification's RemoteInput does, to the
        // "reply_action" intent that also names the conversation and the sender.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent,
            Bundle().apply { putCharSequence("key_text_reply", "On my way") })
        ReplyMessageBroadcastReceiver().onReceive(app, intent)

        val dao = db.messageDao()
        var pending = dao.getChannelById("7")
        // Waits up to 50 × 100 ms, about five seconds, for the pending message; on timeout it
        // stays null and the !! below fails.
        for (i in 0 until 50) if (pending == null) { Thread.sleep(100); pending = dao.getChannelById("7") }
        assertEquals("On my way" to "ann", pending!!.message to pending.fromId)
        val workManager = WorkManager.getInstance(app)
        // workUUID links the stored message to its queued work; a null id fails here.
        var work = workManager.getWorkInfoById(pending.workUUID!!).get()
        // The same five-second wait for WorkManager to report the work.
        for (i in 0 until 50) if (work == null) { Thread.sleep(100); work = workManager.getWorkInfoById(pending.workUUID!!).get() }
        assertTrue(work!!.tags.contains("POST_MESSAGE"))
    }
}
