package com.renmetix.androidcore.content.comments

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * R1: the article's comment button opens its comments, loaded from stubs/server's articleinfo (a reply shown as a
 * count under its comment; its author's profile not stored yet).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentsTest {
    @Test
    fun commentButtonShowsTheArticlesComments() {
        SignedInApp().use { app ->
            app.openStoredArticle(1001, "Welcome to the event").first { it.contentDescription == "Comment button" }.performClick()
            app.idleUntil(10) { app.currentScreen() as? CommentsFragment }!!
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Looking forward to the opening talk!" in it } }
            assertTrue(texts.toString(), texts!!.containsAll(listOf("Ada Lind", "One reply")))
        }
    }
}
