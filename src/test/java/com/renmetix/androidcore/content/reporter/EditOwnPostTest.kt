package com.renmetix.androidcore.content.reporter

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.PostItemBinding
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL

/**
 * W3: the user's own post in the Reporters channel shows its edit menu; "edit" re-opens it in the post editor,
 * "delete" (confirmed) deletes it on the server and removes it from the channel.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditOwnPostTest {
    private val text = "Posting note: the cloakroom moved to level two"

    internal fun openReporters(app: SignedInApp): MagazineFragment {
        app.idleUntil(20) {
            app.visibleTexts().takeIf { "Reporters" in it }
                ?: run { app.currentScreen()?.view?.let(app::lists)?.firstOrNull()?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }; null }
        }!!
        return app.idleUntil(20) { app.currentScreen() as? MagazineFragment ?: run { app.tapText("Reporters"); null } }!!
    }

    /** Taps the post's menu button and picks the menu's item at [index] (0 edit, 1 delete). */
    internal fun pick(app: SignedInApp, channel: MagazineFragment, index: Int) {
        val menu = app.idleUntil(20) {
            val row = channel.view?.let(app::lists)?.firstOrNull()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                ?.firstOrNull { text in app.visibleTexts(it) }
            DataBindingUtil.getBinding<PostItemBinding>(row ?: return@idleUntil null)?.menuButton?.takeIf { it.visibility == View.VISIBLE }
                ?.let { it.performClick(); ShadowPopupMenu.getLatestPopupMenu() }
        }
        assertNotNull("no edit menu on ${app.currentScreen()}: ${app.visibleTexts()}", menu)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu!!.menu.getItem(index))
        app.idle(1)
    }

    @Test
    fun ownPostIsEditedAndDeleted() {
        SignedInApp().use { app ->
            val channel = openReporters(app)
            pick(app, channel, 0)
            val editor = app.idleUntil(20) { app.currentScreen() as? EditPostFragment }
            assertNotNull("no editor: ${app.currentScreen()} ${app.visibleTexts()}", editor)
            assertNotNull("editor shows ${app.visibleTexts()}", app.idleUntil(20) { editor!!.view?.findViewById<EditText>(R.id.mentions_edit_text)?.text?.toString()?.takeIf { it == text } })
            app.activity.onBackPressedDispatcher.onBackPressed()
            pick(app, app.idleUntil(20) { app.currentScreen() as? MagazineFragment }!!, 1)
            val confirm = app.idleUntil(20) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertNotNull("no confirmation: ${app.visibleTexts()}", confirm)
            confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull("not deleted on the server", app.idleUntil(20) {
                URL(app.server.baseUrl + "_stub/posted?path=article/22001/delete").readText().takeIf { it != "[]" }
            })
            assertNotNull("still shown: ${app.visibleTexts()}", app.idleUntil(20) { (text !in app.visibleTexts()).takeIf { it } })
            app.idle(2)
            assertTrue("an error alert after the delete: ${app.visibleTexts()}", ShadowDialog.getLatestDialog() === confirm)
        }
    }
}
