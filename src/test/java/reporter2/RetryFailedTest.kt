package reporter2

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.core.CoreApplicationModel
import app.databinding.PagedGridBinding
import app.databinding.PagedListBinding
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.reporter.EditPostFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * A post (W5) or a chat message (M9) the server refuses with 498 (expired token) is kept as failed; when the app
 * is opened again, its first config load posts it anew and it lands on the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RetryFailedTest {
    @Test
    fun aPostRefusedForAnExpiredTokenIsPostedWhenTheAppOpensAgain() = refuseOnceThenReopen("article", "W5 retried post of hall 28000", { it.failedPosts }) { app ->
        val channel = app.openReporters()
        val fab = app.idleUntil(20) { channel.view?.let { DataBindingUtil.findBinding<PagedGridBinding>(it) }?.floatingButton?.takeIf { it.visibility == View.VISIBLE } }
        val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment ?: run { fab!!.performClick(); app.idle(1); null } }!!
        app.idleUntil(20) { editor.view?.findViewById<EditText>(R.id.mentions_edit_text) }!!.setText("W5 retried post of hall 28000")
        app.idle(1)
        assertTrue(app.tapBarButton("Publish"))
    }

    @Test
    fun aMessageRefusedForAnExpiredTokenIsPostedWhenTheAppOpensAgain() = refuseOnceThenReopen("conversations/1/message", "M9 retried message of hall 32000", { it.failedMessages }) { app ->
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
    }

    /** The server refuses posts to [path] with 498; [send] sends [text]; it is kept as [failed], then posted when the app opens again. */
    private fun refuseOnceThenReopen(path: String, text: String, failed: (CoreApplicationModel) -> LiveData<List<WorkInfo>>, send: (SignedInApp) -> Unit) {
        SignedInApp().use { app ->
            val posted = { URL(app.server.baseUrl + "_stub/posted?path=$path").readText() }
            app.networkUp() // a validated network, as the post's work requires
            URL(app.server.baseUrl + "_stub/reject?path=$path&status=498").readText()
            send(app)
            val failedWork = failed(AnalyticsUtils.getAppComponent(app.activity).appModel)
            assertNotNull("not failed: ${app.visibleTexts()}", app.idleUntil(30) { failedWork.value?.takeIf { it.isNotEmpty() } })
            assertFalse(text in posted())

            // The user closes the app and opens it again.
            app.controller.pause().stop().destroy()
            val reopened = Robolectric.buildActivity(CoreActivity::class.java).setup()
            assertNotNull("not posted again: ${app.visibleTexts(reopened.get().window.decorView)}", app.idleUntil(30) { posted().takeIf { text in it } })
            reopened.pause().stop().destroy()
        }
    }
}
