/*
 * Checks tag editing on the user's own Reporters post. Menu item 0 opens the post editor, the tags
 * row's image opens the tags screen, and a typed tag is added and saved. The tag then shows in the
 * editor, and after publishing it is held in the stub server's article 22001. Each step waits in
 * idleUntil, whose block returns null to ask for another round.
 */
package com.renmetix.androidcore.content.reporter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CollapsingNavbarBindingBase
import app.databinding.SearchInputBinding
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * W2/W3: the tags screen of the user's own post (its menu, "edit", the tags row) opens in the post's channel; a tag
 * added there is shown in the editor and kept on the server with the published post.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditOwnPostTagsTest {
    @Test
    fun ownPostTagsAreEdited() {
        SignedInApp().use { app ->
            // The post is sent by work that waits for a validated network.
            app.networkUp()
            app.pickPostMenu(app.openReporters(), "Posting note: the cloakroom moved to level two", 0)
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment }
            assertNotNull("no editor: ${app.currentScreen()} ${app.visibleTexts()}", editor)
            // The editor's view can still be null; the tags row is the first view in it whose data
            // binding is a SearchInputBinding.
            val tagsRow = app.idleUntil(20) { editor!!.view?.let(app::views)?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? SearchInputBinding } }
            assertNotNull("no tags row: ${app.visibleTexts()}", tagsRow)
            val tags = app.idleUntil(20) {
                // The tags screen is matched by its class's simple name, and its binding must have
                // a view model before anything is typed; the row is tapped only while the editor
                // is still current, so a second tap cannot land after the tags screen has opened.
                app.currentScreen()?.takeIf { it.javaClass.simpleName == "EditPostTagsFragment" }?.view?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) as? CollapsingNavbarBindingBase }
                    ?.takeIf { it.viewModel != null }
                    ?: run { if (app.currentScreen() is EditPostFragment) tagsRow!!.imageView.performClick(); app.idle(1); null }
            }
            assertNotNull("no tags screen: ${app.currentScreen()} ${app.visibleTexts()}", tags)
            tags!!.nameInput.setText("posting-level-two")
            app.idle(1)
            // The action button adds the typed text as a tag; idle(1) lets that settle before the
            // bar's save.
            tags.actionButton.performClick()
            app.idle(1)
            assertTrue(app.tapBarButton("save"))
            assertNotNull("tag not in the editor: ${app.visibleTexts()}", app.idleUntil(20) {
                (app.currentScreen() as? EditPostFragment)?.let { app.visibleTexts() }?.firstOrNull { "posting-level-two" in it }
            })
            assertTrue(app.tapBarButton("Publish"))
            // The server reads the article after publishing; the longer limit of 30 leaves time
            // for the network-bound work to send it.
            assertNotNull("tag not held on the server", app.idleUntil(30) {
                URL(app.server.baseUrl + "v2/content/article/22001").readText().takeIf { "posting-level-two" in it }
            })
        }
    }
}
