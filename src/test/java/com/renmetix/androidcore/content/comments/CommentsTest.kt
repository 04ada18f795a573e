/*
 * Drives the comments screen of stored article 1001 in a signed-in app backed by a stub server.
 * Each test reaches the screen through openStoredArticle and the toolbar's Comment button. It then
 * polls the UI and the stub's _stub/posted record of requests with idleUntil. Text is typed into
 * the mentions input and sent by clicking the avatar view. Two tests first copy
 * stubs/server/data.json, add their own entries and pass the temp file to SignedInApp, so the
 * server starts with that data.
 */
package com.renmetix.androidcore.content.comments

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.CommentItemBinding
import app.databinding.FeedBinding
import com.renmetix.androidcore.startup.SignedInApp
import context.CommentContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * R1: the article's comment button opens its comments, loaded from stubs/server's articleinfo (a reply shown as a
 * count under its comment; its author's profile not stored yet); a comment typed and sent clears the input, heads
 * the list and reaches the server. The user's own comment (its author's profile stored) is edited and deleted from
 * its menu: the list shows the new text, then no longer shows it, and the server gets both changes. Typing "@" and a
 * letter shows the people who match; the picked one is mentioned in the sent comment. Shown comments ask the server
 * for their authors' profiles until it has nothing new, then stop asking (the list is not reloaded on and on). A reply
 * notification tapped in the notification center opens the comments on the replied comment, highlighted.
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
            // The screen's view is bound with FeedBinding, which gives the input, the avatar and
            // both grids.
            val binding = DataBindingUtil.getBinding<FeedBinding>(screen.requireView())!!
            binding.mentionsEditText.setText("Great talk")
            // One idle round between setting the text and the click that sends it.
            app.idle(1)
            binding.avatar.performClick()
            // Polls the stub's record of inbox.py posts until the sent text appears; that record
            // must also name article 1001.
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "Great talk" in it } }
            assertTrue(sent!!.contains("1001"))
            // takeIf turns false into null so idleUntil keeps waiting; on timeout the elvis false
            // fails the assertion.
            assertTrue(app.idleUntil(20) { binding.mentionsEditText.text.isEmpty().takeIf { it } } ?: false)
            // The sent comment heads the list (newest first): shown at the top, scrolled there as a user does
            val head = app.idleUntil(20) { app.visibleTexts().takeIf { "Great talk" in it } ?: run { binding.pagedGrid.scrollToPosition(0); null } }
            assertTrue(app.visibleTexts().toString(), head != null)
        }
    }

    @Test
    fun ownCommentIsEditedAndDeletedFromItsMenu() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        // Adds profile u1, so the author of the comment added next has a stored profile.
        data.getJSONArray("profiles").put(JSONObject().put("uid", "u1").put("ruid", "r1").put("attributes", JSONObject().put("firstName", "Guest").put("lastName", "User")))
        data.getJSONObject("articleinfo").getJSONObject("articles").getJSONObject("1001").getJSONArray("comments").put(JSONObject()
            .put("id", 7101).put("uid", "u1").put("comment", "See you at the door").put("author", "Guest User").put("cdate", "2026-12-02T09:00:00Z").put("deleted", false).put("parent_id", JSONObject.NULL).put("meta", JSONObject.NULL).put("comments", JSONArray()))
        // The patched data goes to a temp file removed on exit; the stub file itself is left
        // unchanged.
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.openStoredArticle(1001, "Welcome to the event").first { it.contentDescription == "Comment button" }.performClick()
            val screen = app.idleUntil(20) { app.currentScreen() as? CommentsFragment }!!
            val binding = DataBindingUtil.getBinding<FeedBinding>(screen.requireView())!!
            // Taps the menu entry (0 edit, 1 delete) of the own comment showing that text, once its menu shows
            fun menu(text: String, order: Int) {
                // A row qualifies only if it is bound to a CommentItemBinding holding that text
                // with a visible menu button, so the tap waits until the menu exists.
                val row = app.idleUntil(20) {
                    app.views(binding.pagedGrid).mapNotNull { DataBindingUtil.getBinding<CommentItemBinding>(it) }
                        .firstOrNull { it.item?.comment?.text == text && it.menuButton.visibility == View.VISIBLE }
                }!!
                row.menuButton.performClick()
                val popup = ShadowPopupMenu.getLatestPopupMenu()
                // The item is fired through the shadow of the latest popup's click listener rather
                // than a real tap.
                shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(order))
                app.idle(1)
            }
            menu("See you at the door", 0)
            // Choosing edit puts the comment's text into the input. The test waits for that text
            // before replacing it.
            app.idleUntil(10) { binding.mentionsEditText.text.toString().takeIf { it == "See you at the door" } }!!
            binding.mentionsEditText.setText("See you at the side door")
            app.idle(1)
            binding.avatar.performClick()
            assertTrue(app.idleUntil(20) { app.visibleTexts().takeIf { "See you at the side door" in it } } != null)
            assertTrue(app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "See you at the side door" in it } } != null)

            menu("See you at the side door", 1)
            // Choosing delete raises a confirmation AlertDialog; only its positive button goes on.
            val confirm = app.idleUntil(10) { ShadowDialog.getLatestDialog() as? AlertDialog }!!
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(app.idleUntil(20) { app.visibleTexts().takeIf { "See you at the side door" !in it } } != null)
            // The deletion is recognized in the record by comment id 7101 together with the word
            // "deleted".
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "7101" in it && "deleted" in it } }
            assertTrue(sent != null)
            // The other comment must still show, so the delete removed only the user's own
            // comment.
            assertFalse("Looking forward to the opening talk!" !in app.visibleTexts())
        }
    }

    @Test
    fun aPickedMentionSuggestionIsSentWithTheComment() {
        SignedInApp().use { app ->
            app.openStoredArticle(1001, "Welcome to the event").first { it.contentDescription == "Comment button" }.performClick()
            val screen = app.idleUntil(20) { app.currentScreen() as? CommentsFragment }!!
            val binding = DataBindingUtil.getBinding<FeedBinding>(screen.requireView())!!
            app.idleUntil(20) { app.visibleTexts().takeIf { "Looking forward to the opening talk!" in it } }
            binding.mentionsEditText.text.append("Hi @B")
            // Suggestions are looked for only in secondaryGrid, not in the comment list.
            val shown = app.idleUntil(20) { app.visibleTexts(binding.secondaryGrid).takeIf { "Ben Okafor" in it } }
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", shown != null)
            // Tapped again while the suggestions row is being rebound
            val picked = app.idleUntil(20) {
                // Each poll taps the suggestion until the input reads "Hi " plus the full name, so
                // picking replaces "@B".
                binding.mentionsEditText.text.toString().takeIf { it == "Hi Ben Okafor" } ?: run { app.tapText("Ben Okafor", binding.secondaryGrid); null }
            }
            assertTrue("'${binding.mentionsEditText.text}' ${app.visibleTexts()}", picked != null)
            binding.avatar.performClick()
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "Hi Ben Okafor" in it } }
            // Backslashes are stripped before matching. Range [3,13] spans the ten-character name
            // after the three characters of "Hi ".
            assertTrue(sent.toString(), sent!!.replace("\\", "").contains("\"entities\":[{\"type\":\"profile\",\"value\":\"u6\",\"range\":[3,13]}]"))
        }
    }

    @Test
    fun shownCommentsStopAskingForTheirAuthorsOnceUpToDate() {
        SignedInApp().use { app ->
            app.openStoredArticle(1001, "Welcome to the event").first { it.contentDescription == "Comment button" }.performClick()
            app.idleUntil(20) { app.visibleTexts().takeIf { "Looking forward to the opening talk!" in it } }
            // Counts the entries of the stub's record of profiles requests, as the length of a
            // JSON array.
            fun asked() = JSONArray(URL(app.server.baseUrl + "_stub/posted?path=profiles").readText()).length()
            app.idle(5)
            val before = asked()
            app.idle(10)
            // The count taken after five idle rounds must not grow during ten more.
            assertTrue("asked $before, then ${asked()} times", asked() == before)
        }
    }

    @Test
    fun aReplyNotificationOpensTheRepliedCommentHighlighted() {
        val data = JSONObject(File("stubs/server/data.json").readText())
        // A known prefix for the reply notification, so its row can be found by text.
        data.getJSONObject("conf").getJSONObject("app").getJSONObject("i18n").getJSONObject("en").getJSONObject("notifications").put("newReply", "R1 reply on %@")
        val cdate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S", Locale.US).format(Date()) // the platform's form
        // One unviewed aggregate reply: comment 502 replies to comment 501 on article 1001.
        data.put("notifications", JSONArray().put(JSONObject("""{"id":46101,"type":"new_comment_reply_aggregate","viewed":false,
            "data":{"articleId":"1001","latest":{"commentId":"502","parentId":"501","cdate":"$cdate","author":{"firstName":"Nora","lastName":"Vale"}}}}""")))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        SignedInApp(data = file).use { app ->
            app.selectTab("Settings")
            assertTrue(app.tapBarButton("Notifications"))
            // Each poll without a CommentsFragment taps the first visible text with the prefix, if
            // one shows, so the tap repeats until the screen opens.
            val screen = app.idleUntil(20) { app.currentScreen() as? CommentsFragment ?: run { app.visibleTexts().firstOrNull { it.startsWith("R1 reply on") }?.let { app.tapText(it) }; null } }
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", screen != null)
            val shown = app.idleUntil(20) { app.visibleTexts().takeIf { "Looking forward to the opening talk!" in it } }
            assertTrue(app.visibleTexts().toString(), shown != null)
            val opened = screen!!.viewModel.context as? CommentContext
            // The context must be a CommentContext on the parent comment 501, not on reply 502,
            // with highlighted set.
            assertTrue("${screen.viewModel.context}", opened?.comment?.id?.toLong() == 501L && opened.highlighted)
        }
    }
}
