package com.renmetix.androidcore.messenger

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * M8: a chat push reaching the app in the background shows the conversation's notification with an inline
 * reply; the reply typed there is posted to the conversation on the server, and tapping the notification opens
 * the conversation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPushTest {
    @Test
    fun chatPushShowsNotificationWhoseReplyIsPosted() {
        SignedInApp().use { app ->
            // A dialog over the screen pauses it and goes again: the app stays in the foreground.
            app.controller.pause().resume()
            assertFalse((app.activity.application as CoreApplication).isInBackground)
            app.controller.pause().stop()
            val message = Regex("\\{\"message\":(.*)\\}").find(ChatPeer(app, "Bob").post("1", "Running late"))!!.groupValues[1]
            val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("tag", "chat")
                .putExtra("data", "{\"chatData\":{\"message\":$message}}")
            Robolectric.buildService(CoreFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

            val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val shown = app.idleUntil(10) { shadowOf(manager).allNotifications.firstOrNull() }!!
            val reply = NotificationCompat.getAction(shown, 0)!!
            // The device's network is up, as the reply's post work asks.
            app.networkUp()
            val typed = Intent()
            RemoteInput.addResultsToIntent(reply.remoteInputs!!, typed, Bundle().apply { putCharSequence("key_text_reply", "On my way") })
            reply.actionIntent!!.send(app.activity, 0, typed)

            val messages = app.server.baseUrl + "conversations/1/messages?max=5"
            assertNotNull(app.idleUntil(20) { URL(messages).readText().takeIf { it.contains("\"On my way\"") } })

            // Tapping the notification brings the app back on that conversation.
            app.controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
            app.controller.restart().resume()
            assertNotNull("${app.currentScreen()}: ${app.visibleTexts()}", app.idleUntil(20) {
                (app.currentScreen() as? ConversationFragment)?.takeIf { "Running late" in app.visibleTexts() } })
        }
    }
}
