package reporter2

import androidx.databinding.DataBindingUtil
import app.databinding.PagedListBinding
import app.util.AnalyticsUtils
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * M9: a message the server refuses with 498 (expired token) is kept as failed; when the app is opened again, its
 * first config load posts it anew and it lands on the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RetryFailedMessagesTest {
    @Test
    fun aMessageRefusedForAnExpiredTokenIsPostedWhenTheAppOpensAgain() {
        SignedInApp().use { app ->
            val posted = { URL(app.server.baseUrl + "_stub/posted?path=conversations/1/message").readText() }
            app.networkUp() // a validated network, as the message's work requires
            URL(app.server.baseUrl + "_stub/reject?path=conversations/1/message&status=498").readText()
            app.selectTab("Messages")
            app.idleUntil(20) { app.visibleTexts().takeIf { "Bob Berg" in it } }
            val screen = app.idleUntil(20) {
                app.currentScreen() as? ConversationFragment ?: run { app.currentScreen()?.view?.let(app::lists)?.firstOrNull { it.childCount > 0 }?.getChildAt(0)?.performClick(); null }
            }
            assertNotNull("no conversation: ${app.currentScreen()} ${app.visibleTexts()}", screen)
            val binding = app.idleUntil(20) { DataBindingUtil.findBinding<PagedListBinding>(screen!!.requireView())?.takeIf { it.viewModel != null } }!!
            binding.messageInput.setText("M9 retried message of hall 32000")
            app.idle(1)
            binding.messengerMasterTitle.performClick()
            val failedMessages = AnalyticsUtils.getAppComponent(app.activity).appModel.failedMessages
            assertNotNull("no failed message: ${app.visibleTexts()}", app.idleUntil(30) { failedMessages.value?.takeIf { it.isNotEmpty() } })
            assertFalse(posted().contains("hall 32000"))

            // The user closes the app and opens it again.
            app.controller.pause().stop().destroy()
            val reopened = Robolectric.buildActivity(CoreActivity::class.java).setup()
            assertNotNull("not posted again: ${app.visibleTexts(reopened.get().window.decorView)}", app.idleUntil(30) { posted().takeIf { "hall 32000" in it } })
            reopened.pause().stop().destroy()
        }
    }
}
