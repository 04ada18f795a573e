package com.renmetix.androidcore.content.insert

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C17: the static inserts of the News tab's style (text, event header, image, channel grid with its title and channels) close its index; a tapped channel tile opens its channel. */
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

            // A finger on a tile's name (down and up at its place on the window) opens that channel; back returns to the index.
            val name = app.views(grid.getChildAt(grid.childCount - 1)).filterIsInstance<TextView>().first { it.text.toString() == "Updates" }
            val at = IntArray(2).also { name.getLocationInWindow(it) }
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * action, action, at[0] + name.width / 2f, at[1] + name.height / 2f, 0))
            assertEquals("Updates", app.idleUntil(10) { (app.currentScreen() as? MagazineFragment)?.let { runCatching { it.viewModel.context.subtitle }.getOrNull() } })
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull(app.idleUntil(10) { app.currentScreen() as? IndexFragment })
        }
    }
}
