/*
 * Checks tag editing for a new post in the Reporters channel. It first posts a tagged article to
 * the stub server, so the tags screen has a suggestion, then opens the channel and taps its
 * floating button to get the editor. The tags row leads to the tags screen, where the suggestion
 * is picked and a free tag is typed and added. After saving, the editor must show both tags; the
 * post gets its text and is published, and the stub's posted log must then hold both tags.
 */
package com.renmetix.androidcore.content.reporter

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CollapsingNavbarBindingBase
import app.databinding.PagedGridBinding
import app.databinding.SearchInputBinding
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
 * W2: in the post editor of the Reporters channel the tags row opens the tags screen with the server's suggested
 * tags (from its held articles) and a free entry; the saved tags show in the editor and are posted with the post.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditPostTagsTest {
    @Test
    fun postTagsAreEditedWithSuggestions() {
        SignedInApp().use { app ->
            app.networkUp()
            // A newsroom article of today carries the tag the server then suggests.
            val now = java.time.Instant.now().toString()
            val c = URL(app.server.baseUrl + "_stub/articles").openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.outputStream.use { it.write("""{"id":"22002","cdate":"$now","mdate":"$now","sources":[],"title":"Posting keynote notes","tags":["posting-keynote"]}""".toByteArray()) }
            // Reading the response code sends the request and waits for the reply, so the article
            // is on the server before the channel opens.
            c.responseCode
            val channel = app.openReporters()
            // The floating button comes from the channel view's PagedGridBinding and is taken only
            // once it is visible.
            val fab = app.idleUntil(20) { channel.view?.let { DataBindingUtil.findBinding<PagedGridBinding>(it) }?.floatingButton?.takeIf { it.visibility == View.VISIBLE } }
            // Taps the button again in each round until the editor is the current screen.
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment ?: run { fab!!.performClick(); app.idle(1); null } }!!
            val tagsRow = app.idleUntil(20) { editor.view?.let(app::views)?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SearchInputBinding } }
            assertNotNull("no tags row: ${app.visibleTexts()}", tagsRow)
            val tags = app.idleUntil(20) {
                // Taps the tags row only while the editor is current, so it opens the tags screen
                // once.
                app.currentScreen()?.takeIf { it.javaClass.simpleName == "EditPostTagsFragment" }?.view?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) as? CollapsingNavbarBindingBase }
                    ?: run { if (app.currentScreen() is EditPostFragment) tagsRow!!.imageView.performClick(); app.idle(1); null }
            }!!
            // The suggestion has to be shown before the tap on its text can select it.
            assertNotNull("no suggestion: ${app.visibleTexts()}", app.idleUntil(20) { "posting-keynote".takeIf { it in app.visibleTexts() } })
            app.tapText("posting-keynote")
            // A free tag, typed in and added with the action button, sits next to the picked
            // suggestion.
            tags.nameInput.setText("posting-cloakroom")
            app.idle(1)
            tags.actionButton.performClick()
            app.idle(1)
            assertTrue(app.tapBarButton("save"))
            val text = app.idleUntil(20) { (app.currentScreen() as? EditPostFragment)?.view?.findViewById<EditText>(R.id.mentions_edit_text) }
            assertNotNull("tags not in the editor: ${app.visibleTexts()}", app.idleUntil(20) {
                // Both tags must appear together in one visible text of the editor.
                text?.let { app.visibleTexts() }?.firstOrNull { "posting-keynote" in it && "posting-cloakroom" in it }
            })
            // The post's body is set before publishing so the post carries text with its tags.
            text!!.setText("Posting: tagged note")
            app.idle(1)
            assertTrue(app.tapBarButton("Publish"))
            assertNotNull("not stored", app.idleUntil(30) {
                // The stub's log of posts to the article path must contain both the suggested and
                // the typed tag.
                URL(app.server.baseUrl + "_stub/posted?path=article").readText().takeIf { "posting-keynote" in it && "posting-cloakroom" in it }
            })
        }
    }
}
