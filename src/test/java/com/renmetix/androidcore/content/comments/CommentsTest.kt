package com.renmetix.androidcore.content.comments

import androidx.databinding.DataBindingUtil
import app.databinding.FeedBinding
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * R1: the article's comment button opens its comments, loaded from stubs/server's articleinfo (a reply shown as a
 * count under its comment; its author's profile not stored yet); a comment typed and sent clears the input, heads
 * the list and reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentsTest {
    @Test
    fun commentsShowAndASentCommentJoinsThem() {
        SignedInApp().use { app ->
            app.openStoredArticle(1001, "Welcome to the event").first { it.contentDescription == "Comment button" }.performClick()
            val screen = app.idleUntil(10) { app.currentScreen() as? CommentsFragment }!!
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Looking forward to the opening talk!" in it } }
            assertTrue(texts.toString(), texts!!.containsAll(listOf("Ada Lind", "One reply")))
            val binding = DataBindingUtil.getBinding<FeedBinding>(screen.requireView())!!
            binding.mentionsEditText.setText("Great talk")
            app.idle(1)
            binding.avatar.performClick()
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "Great talk" in it } }
            assertTrue(sent!!.contains("1001"))
            assertTrue(binding.mentionsEditText.text.isEmpty())
            // The app scrolls its list to the sent comment, which heads it (newest first)
            assertTrue(app.visibleTexts().toString(), app.idleUntil(10) { app.visibleTexts().takeIf { "Great talk" in it } } != null)
        }
    }
}
