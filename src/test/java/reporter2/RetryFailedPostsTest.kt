package reporter2

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.PagedGridBinding
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.CoreActivity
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
 * W5: a post the server refuses with 498 (expired token) is kept as failed; when the app is opened again, its
 * first config load posts it anew and it lands on the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RetryFailedPostsTest {
    @Test
    fun aPostRefusedForAnExpiredTokenIsPostedWhenTheAppOpensAgain() {
        SignedInApp().use { app ->
            val posted = { URL(app.server.baseUrl + "_stub/posted?path=article").readText() }
            // A validated network, as the post's work requires.
            app.networkUp()
            URL(app.server.baseUrl + "_stub/reject?path=article&status=498").readText()
            val channel = app.openReporters()
            val fab = app.idleUntil(20) { channel.view?.let { DataBindingUtil.findBinding<PagedGridBinding>(it) }?.floatingButton?.takeIf { it.visibility == View.VISIBLE } }
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment ?: run { fab!!.performClick(); app.idle(1); null } }!!
            app.idleUntil(20) { editor.view?.findViewById<EditText>(R.id.mentions_edit_text) }!!.setText("W5 retried post of hall 28000")
            app.idle(1)
            assertTrue(app.tapBarButton("Publish"))
            val failedPosts = AnalyticsUtils.getAppComponent(app.activity).appModel.failedPosts
            assertNotNull("no failed post: ${app.visibleTexts()}", app.idleUntil(30) { failedPosts.value?.takeIf { it.isNotEmpty() } })
            assertFalse(posted().contains("hall 28000"))

            // The user closes the app and opens it again.
            app.controller.pause().stop().destroy()
            val reopened = Robolectric.buildActivity(CoreActivity::class.java).setup()
            assertNotNull("not posted again: ${app.visibleTexts(reopened.get().window.decorView)}", app.idleUntil(30) { posted().takeIf { "hall 28000" in it } })
            reopened.pause().stop().destroy()
        }
    }
}
