package com.renmetix.androidcore.content.forms

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * F2: the form insert of the News tab opens its questions (rating, radio, checkbox, text); the user rates,
 * picks and sends it: the server gets the form's responses (the rating among them).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyTest {
    @Test
    fun fillingTheFormSendsItsAnswers() {
        SignedInApp().use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Fill in the form" in it } } ?: error(app.visibleTexts().toString())
            app.idleUntil(20) { app.visibleTexts().takeIf { "How do you rate the event?" in it } ?: run { app.tapText("Fill in the form"); null } } ?: error(app.visibleTexts().toString())
            rating(app.activity.window.decorView)!!.rating = 4f
            app.tapText("Yes")
            app.tapText("The food")
            app.tapText("Send")
            val sent = app.idleUntil(20) { URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText().takeIf { "8002" in it } }
            assertNotNull(sent, sent?.let { Regex("""response\\+": *4\b""").find(it) })
        }
    }

    private fun rating(view: View): RatingBar? = view as? RatingBar
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rating(g.getChildAt(it)) } }
}
