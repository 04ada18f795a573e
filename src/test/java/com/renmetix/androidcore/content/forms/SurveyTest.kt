/*
 * Runs the News tab's feedback form 8002 end to end against a stub server whose data is a patched
 * copy of stubs/server/data.json. The steps go in this order: open and fill the form, send it and
 * wait for both the inbox.py record and the thanks alert, open it again and send for the
 * already-filled alert, then go back and dismiss it. Alerts are matched by their message text,
 * lowercased with spaces removed. Each wait ends in error() with what the screen showed.
 */
package com.renmetix.androidcore.content.forms

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * F2: the form insert of the News tab opens its questions (rating, radio, checkbox, text); the user rates,
 * picks and sends it: the server gets the form's responses (the rating among them) and the thanks message shows;
 * opened again, the filled form answers that it is already filled in; its close icon (the form allows dismissing)
 * takes it off the News list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyTest {
    @Test
    fun fillingTheFormSendsItsAnswers() {
        val data = File("target/data-survey-dismissable.json").apply {
            // Inserts allowUserToDismissForm:true at the start of form 8002's config. The escaped
            // quotes match JSON held as a string inside data.json. If the pattern does not match,
            // the file is written unchanged.
            writeText(File("stubs/server/data.json").readText().replace(
                "\\\"id\\\":8002,\\\"title\\\":\\\"Feedback form\\\",\\\"config\\\":{",
                "\\\"id\\\":8002,\\\"title\\\":\\\"Feedback form\\\",\\\"config\\\":{\\\"allowUserToDismissForm\\\":true,"))
        }
        SignedInApp(data = data).use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Fill in the form" in it } } ?: error(app.visibleTexts().toString())
            // Taps the form's entry on each poll until its first question shows.
            app.idleUntil(20) { app.visibleTexts().takeIf { "How do you rate the event?" in it } ?: run { app.tapText("Fill in the form"); null } } ?: error(app.visibleTexts().toString())
            // Sets the first RatingBar found depth-first under the decor view directly to 4.
            rating(app.activity.window.decorView)!!.rating = 4f
            app.tapText("Yes")
            app.tapText("The food")
            app.tapText("Send")
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "8002" in it } }
            // The pattern allows escape backslashes before the colon. The word boundary after 4
            // rejects values such as 40.
            assertNotNull(sent, sent?.let { Regex("""response\\+": *4\b""").find(it) })
            fun message(d: AlertDialog) = "${d.findViewById<TextView>(android.R.id.message)?.text}".replace(" ", "").lowercase()
            fun alert(key: String) = app.idleUntil(20) {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && key.lowercase() in message(it) }
            } ?: error("no $key alert: ${ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map(::message)} ${app.visibleTexts()}")
            alert("thanksMessage").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Waits for the form to close, so the next tap opens it anew.
            app.idleUntil(20) { true.takeIf { "How do you rate the event?" !in app.visibleTexts() } } ?: error(app.visibleTexts().toString())
            app.idleUntil(20) { app.visibleTexts().takeIf { "How do you rate the event?" in it } ?: run { app.tapText("Fill in the form"); null } } ?: error(app.visibleTexts().toString())
            app.tapText("Send")
            alert("alreadyFilledInMessage").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.activity.onBackPressedDispatcher.onBackPressed()
            // Clicks a shown view whose content description starts with "Dismiss"; performClick
            // returning true ends the wait.
            app.idleUntil(20) { app.views().firstOrNull { "${it.contentDescription}".startsWith("Dismiss") && it.isShown }?.takeIf { it.performClick() } }
                ?: error("${app.views().mapNotNull { v -> v.contentDescription?.let { "$it:${v.visibility}" } }} ${app.visibleTexts()}")
            // The dismiss alert must be confirmed before the form leaves the list.
            alert("dismissMessage").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertNotNull(app.visibleTexts().toString(), app.idleUntil(20) { true.takeIf { "Fill in the form" !in app.visibleTexts() } })
        }
    }

    /**
     * Depth-first search returning the first RatingBar found, or null when the tree has none.
     */
    private fun rating(view: View): RatingBar? = view as? RatingBar
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rating(g.getChildAt(it)) } }
}
