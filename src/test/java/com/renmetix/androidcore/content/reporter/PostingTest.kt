package com.renmetix.androidcore.content.reporter

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.PagedGridBinding
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * W1: the "+" of the Reporters channel (in the News index; its source is a reporter one) opens the post editor; a text typed and published shows at once in the
 * channel as a pending post and is posted by the reporter worker to the stand-in server, which stores it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostingTest {
    @Test
    fun aPostTypedInTheEditorIsShownPendingAndStoredOnTheServer() {
        SignedInApp().use { app ->
            app.networkUp()
            // The Reporters channel, last of the News index.
            assertTrue(app.scrollTo("Lunch venues"))
            val channel = app.openReporters()
            // Its reporter source makes it writable: the "+" (floating) button opens the editor.
            val fab = app.idleUntil(20) { channel.view?.let { DataBindingUtil.findBinding<PagedGridBinding>(it) }?.floatingButton?.takeIf { it.visibility == View.VISIBLE } }
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment ?: run { fab!!.performClick(); app.idle(1); null } }!!
            val text = app.idleUntil(20) { editor.view?.findViewById<EditText>(R.id.mentions_edit_text) }!!
            text.setText("Hall B is open for the workshop")
            app.idle(1)
            assertTrue(app.tapBarButton("Publish"))
            assertNotNull(app.idleUntil(20) { app.visibleTexts().firstOrNull { "Hall B is open" in it } })
            // The server stores it in the channel's source: the channel's next load serves it.
            assertNotNull(app.idleUntil(30) {
                URL(app.server.baseUrl + "_stub/posted?path=article").readText().takeIf { "Hall B is open for the workshop" in it }
            })
            val served = app.idleUntil(20) {
                runCatching { URL(app.server.baseUrl + "v2/content/article/9101").readText() }.getOrNull()?.takeIf { "Hall B is open for the workshop" in it }
            }
            assertTrue(served!!.contains("9001"))
        }
    }
}
