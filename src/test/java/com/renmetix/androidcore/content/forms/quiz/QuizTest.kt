/*
 * Walks the quiz from its News tab insert to the results page only by waiting for visible texts
 * and tapping them. Each wait fails with error() listing the visible texts. The insert is tapped
 * again on each poll until a QuizFragment is current.
 */
package com.renmetix.androidcore.content.forms.quiz

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * F1: the quiz insert of the News tab opens the quiz screen on its intro; the user answers both questions
 * (the right answers) and sees the results page with the score.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuizTest {
    @Test
    fun takingTheQuizShowsTheScore() {
        SignedInApp().use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Take the quiz" in it } } ?: error(app.visibleTexts().toString())
            app.idleUntil(20) { app.currentScreen() as? QuizFragment ?: run { app.tapText("Take the quiz"); null } } ?: error(app.visibleTexts().toString())
            // The intro's Start must show before it is tapped.
            app.idleUntil(20) { app.visibleTexts().takeIf { "Start" in it } } ?: error(app.visibleTexts().toString())
            app.tapText("Start")
            app.idleUntil(20) { app.visibleTexts().takeIf { "The central station" in it } } ?: error(app.visibleTexts().toString())
            // An answer is picked before Next; the next question shows only after that.
            app.tapText("The central station")
            app.tapText("Next")
            app.idleUntil(20) { app.visibleTexts().takeIf { "Every ten minutes" in it } } ?: error(app.visibleTexts().toString())
            app.tapText("Every ten minutes")
            app.tapText("Next")
            val results = app.idleUntil(20) { app.visibleTexts().takeIf { "Your score" in it } } ?: error(app.visibleTexts().toString())
            // "2/2" requires both picked answers to count as right.
            assertTrue(results.toString(), results.containsAll(listOf("Your score", "Passed", "2/2")))
        }
    }
}
