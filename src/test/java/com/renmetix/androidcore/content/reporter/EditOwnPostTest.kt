/*
 * Checks the edit and delete items of the user's own post menu. Item 0 opens the post editor,
 * whose mentions field must hold the post's text. Back returns to a MagazineFragment, where item 1
 * opens a confirmation dialog whose positive button deletes the post. Afterwards the stub server
 * must have logged a post to the article's delete path, the text must leave the screen, and no
 * later dialog may have replaced the confirmation.
 */
package com.renmetix.androidcore.content.reporter

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * W3: the user's own post in the Reporters channel shows its edit menu; "edit" re-opens it in the post editor,
 * "delete" (confirmed) deletes it on the server and removes it from the channel.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditOwnPostTest {
    /**
     * Used both to find the post's row for its menu and to compare with the editor's field.
     */
    private val text = "Posting note: the cloakroom moved to level two"

    @Test
    fun ownPostIsEditedAndDeleted() {
        SignedInApp().use { app ->
            app.pickPostMenu(app.openReporters(), text, 0)
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment }
            assertNotNull("no editor: ${app.currentScreen()} ${app.visibleTexts()}", editor)
            assertNotNull("editor shows ${app.visibleTexts()}", app.idleUntil(20) { editor!!.view?.findViewById<EditText>(R.id.mentions_edit_text)?.text?.toString()?.takeIf { it == text } })
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.pickPostMenu(app.idleUntil(20) { app.currentScreen() as? MagazineFragment }!!, text, 1)
            val confirm = app.idleUntil(20) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertNotNull("no confirmation: ${app.visibleTexts()}", confirm)
            confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull("not deleted on the server", app.idleUntil(20) {
                // The stub's log for this path reads "[]" until a delete request has arrived.
                URL(app.server.baseUrl + "_stub/posted?path=article/22001/delete").readText().takeIf { it != "[]" }
            })
            assertNotNull("still shown: ${app.visibleTexts()}", app.idleUntil(20) { (text !in app.visibleTexts()).takeIf { it } })
            app.idle(2)
            // After two idle rounds the latest dialog must still be the confirmation; any dialog
            // shown after the delete would be the latest instead.
            assertTrue("an error alert after the delete: ${app.visibleTexts()}", ShadowDialog.getLatestDialog() === confirm)
        }
    }
}
