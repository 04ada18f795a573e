package com.renmetix.androidcore.messenger

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * M7: while the app is open, a message another member posts arrives over the notifications socket
 * (stubs/server's socket.io at socketUrl, event "new-chat-message"; the content screen opens it once the
 * messenger has been used) and shows in the conversation list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveMessagesTest {
    @Test
    fun messageFromAnotherMemberArrivesLive() {
        SignedInApp().use { app ->
            app.selectTab("Messages")
            assertNotNull(app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Bob: Yes, hall B") } })
            // The user leaves the app and comes back: the content screen opens the messenger's socket.
            app.controller.pause().stop().start().resume()
            val socket = app.app.appComponent.appModel.syncQueue.socketListeners
            assertNotNull(app.idleUntil(10) { socket.active.get().takeIf { it } })

            ChatPeer(app, "Bob").post("1", "Running late")
            assertNotNull(app.idleUntil(10) { app.visibleTexts().takeIf { it.contains("Bob: Running late") } })
        }
    }
}
