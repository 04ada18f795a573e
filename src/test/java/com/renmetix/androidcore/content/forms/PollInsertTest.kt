package com.renmetix.androidcore.content.forms

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** R5/F2: the schedule's poll insert placed on channel 1 shows as a cell of the News tab's index feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PollInsertTest {
    @Test
    fun schedulesPollShowsInTheIndexFeed() {
        SignedInApp().use { app ->
            app.idleUntil(20) { app.visibleTexts().takeIf { "Which day suits you best?" in it } }
            val texts = app.visibleTexts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Which day suits you best?", "Pick one.")))
        }
    }
}
