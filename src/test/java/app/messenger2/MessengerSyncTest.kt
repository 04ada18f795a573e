/*
 * Starts a StandInServer and points the endpoint properties at it in @Before, before the test
 * first reaches the application. The test seeds the server through the sync client's own
 * messengerApi. It then pulls into the database with refreshConversations and
 * refreshConversationMessages and reads back through the DAOs.
 */
package app.messenger2

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.article.TagAudience
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.startup.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * M1 and M2 through the app model's messenger client (syncQueue) against stubs/server: a conversation
 * made on the server reaches the app's database with its latest message, then its messages are paged in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessengerSyncTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer()
        // Both the base and the social endpoint lead to the same server.
        System.setProperty("endpoint.baseUrl", server.baseUrl)
        System.setProperty("endpoint.socialUrl", server.baseUrl)
        // Gives Robolectric's device an ANDROID_ID before the application is reached, as StartApp
        // does.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    @After
    fun stopServer() {
        server.close()
        // Cleared after each test so the URL of the closed server does not reach later tests in
        // the same JVM.
        System.clearProperty("endpoint.baseUrl")
        System.clearProperty("endpoint.socialUrl")
    }

    @Test
    fun conversationsAndTheirMessagesReachTheDatabase() = runBlocking {
        val client = ApplicationProvider.getApplicationContext<CoreApplication>().appComponent.appModel.syncQueue
        val api = client.messengerApi
        // Created on the server only, so the database learns of it solely through
        // refreshConversations below.
        val id = api.createConversation(ConversationPropertiesBody("Team", "group", listOf("ann", "bob"))).conversation.id
        api.sendMessage(id, NewMessageBody("Hello"))
        // Sent last, so it must be stored as the conversation's latest message.
        api.sendMessage(id, NewMessageBody("Second"))

        client.refreshConversations()
        val stored = client.database.conversationDao().getAll().single { it.id == id }
        // The server's "group" kind must come back as TagAudience.GROUP.
        assertEquals(id to TagAudience.GROUP, stored.id to stored.type)
        // getChannelById gives the latest message, "Second", not the first one sent.
        assertEquals("Second", client.database.messageDao().getChannelById(id)?.message)

        client.refreshConversationMessages(stored, 30)
        // Sorted by cdate so the check does not depend on the order getMessages returns.
        assertEquals(listOf("Hello", "Second"), client.database.messageDao().getMessages(id).sortedBy { it.cdate }.map { it.message })

        // A changed message is updated in its row, a deleted one is gone.
        val dao = client.database.messageDao()
        // The !! is needed because cdate is nullable on the row and minBy needs a key.
        val first = dao.getMessages(id).minBy { it.cdate!! }
        // The row count stays at two afterwards, so the copy replaces its row by key instead of
        // adding a row.
        dao.updateChannels(listOf(first.copy(message = "Edited")))
        assertEquals(listOf("Edited", "Second"), dao.getMessages(id).sortedBy { it.cdate }.map { it.message })
        // The row is removed even though its text ("Hello") no longer matches the stored "Edited",
        // so deletion goes by key.
        dao.deleteChannels(listOf(first))
        assertEquals(listOf("Second"), dao.getMessages(id).map { it.message })
    }
}
