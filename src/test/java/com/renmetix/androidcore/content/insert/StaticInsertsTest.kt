package com.renmetix.androidcore.content.insert

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C17: the static inserts of the News tab's style (text, event header, image, channel grid with its title and channels) close its index. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StaticInsertsTest {
    private fun grid(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { grid(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun indexEndsWithTheStylesInserts() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            val grid = grid(app.currentScreen()!!.requireView())!!
            fun lastCells() = (0 until grid.childCount).map { app.activity.resources.getResourceEntryName(grid.getChildViewHolder(grid.getChildAt(it)).itemViewType) }.takeLast(4)
            val inserts = listOf("cell_text_insert", "cell_event_header_insert", "cell_image_insert", "cell_channels_grid_insert")
            // The channels' boxes may still grow as their timelines load: scroll to the end again until it holds.
            app.idleUntil(20) { lastCells().takeIf { it == inserts } ?: run { grid.scrollToPosition(grid.adapter!!.itemCount - 1); null } }
            assertEquals(inserts, lastCells())
            assertTrue(app.visibleTexts().containsAll(listOf("Getting there", "Shuttles leave the central station every ten minutes.")))
            // The channel grid (the last cell) shows its title and its tiles' names: the index's channels.
            val channels = app.visibleTexts(grid.getChildAt(grid.childCount - 1))
            assertEquals("All channels", channels.first())
            assertTrue(channels.toString(), channels.containsAll(listOf("Updates", "Programme", "Briefings", "My ticket", "Reporters")))
        }
    }
}
