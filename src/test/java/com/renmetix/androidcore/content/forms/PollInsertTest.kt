package com.renmetix.androidcore.content.forms

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** R5/F2: the schedule's poll insert placed on channel 1 shows as a cell of the News tab's index feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PollInsertTest {
    @Test
    fun schedulesPollShowsInTheIndexFeed() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Pick one."))
            val texts = app.visibleTexts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Which day suits you best?", "Pick one.")))
        }
    }

    /**
     * R5: the poll (among the News index's channels) shows its answers; the user taps one: the app sends the vote and
     * thanks, the server counts it in the poll it holds, and the poll cell shows the results with that vote.
     */
    @Test
    fun answeringThePollSendsTheVote() {
        SignedInApp().use { app ->
            fun posted() = URL(app.server.baseUrl + "_stub/posted?path=inbox.py").readText()
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", app.scrollTo("Saturday"))
            val before = ShadowDialog.getLatestDialog()
            val thanks = app.idleUntil(20) {
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && it.isShowing } ?: run { if ("formId" !in posted()) app.tapText("Friday"); null }
            }
            assertNotNull("${app.currentScreen()} ${app.visibleTexts()}", thanks)
            val vote = posted().replace("\\u000a", "").replace("\\", "").replace(Regex("\\s"), "")
            assertTrue(vote, "\"formId\":7,\"responses\":[{\"id\":71,\"response\":1," in vote)
            // The server counts the vote in the poll it holds (Friday had 3 votes)
            val schedule = (URL(app.server.baseUrl + "schedule.mpl").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST"; doOutput = true; outputStream.close() }.inputStream.reader().readText()
            assertTrue(schedule, "\"id\":1,\"text\":\"Friday\",\"votes\":4" in schedule.replace("\\", "").replace(Regex("\\s"), ""))
            // The poll cell then shows the results with that vote (Friday 4 of 5)
            thanks!!.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            assertTrue("${app.currentScreen()} ${app.visibleTexts()}", app.scrollTo("80%"))
        }
    }
}
