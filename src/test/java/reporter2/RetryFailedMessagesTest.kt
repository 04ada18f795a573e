package reporter2

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.article.ChatMessage
import app.article.Conversation2
import app.article.FeedSection
import app.article.ProfileCollection
import app.article.TagAudience
import app.article.TagSource
import com.renmetix.androidcore.CoreApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date
import java.util.UUID

/** M9: a message whose post failed is queued again: its stored row gives way to a new pending message. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RetryFailedMessagesTest {
    @Test
    fun failedMessageIsPostedAgain() = runBlocking {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device")
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        val db = app.appComponent.database
        val members = db.profileCollectionDao().insert(ProfileCollection(type = FeedSection.CONVERSATION_MEMBERS))
        db.conversationDao().insertChannels(listOf(Conversation2("7", TagAudience.GROUP, profileCollectionId = members, auto = false)))
        val failed = UUID.randomUUID()
        db.messageDao().insertChannels(listOf(ChatMessage(failed.toString(), "7", "ann", TagSource.USER, Date(), "Hi", workUUID = failed)))

        MessengerWorker.retryFailedMessagePostRequests(app, listOf(WorkInfo(failed, WorkInfo.State.FAILED, setOf("POST_MESSAGE"))))
        val stored = db.messageDao().getMessages("7").single()
        assertEquals("Hi" to "ann", stored.message to stored.fromId)
        assertNotEquals(failed, stored.workUUID)
    }
}
