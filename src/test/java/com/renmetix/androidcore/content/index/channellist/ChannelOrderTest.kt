package com.renmetix.androidcore.content.index.channellist

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.GridBinding
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * C7: the News index's bar holds the channel-order button (topBarRightItems in the tab's style in the
 * server's config); tapping it opens the channel list screen in edit mode with the index's child channels.
 * A row dragged to another place and saved gives the index that order, also after the config's refresh.
 * The list's reset button (shown once a channel has a sort of the user's), confirmed, gives the index back its order.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelOrderTest {
    @Test
    fun reorderedChannelsShowInTheIndex() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            val list = app.idleUntil(20) { app.currentScreen() as? ChannelListFragment ?: run { app.tapBarButton("Channel order"); null } }!!
            val names = listOf("Updates", "Programme", "Briefings", "My ticket")
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(names) } })
            assertEquals(true, list.viewModel.editMode.value)

            // The drag of the first row onto the third, as the touch helper reports it, then the bar's save button
            val grid = DataBindingUtil.getBinding<GridBinding>(list.requireView())!!.gridView
            ChannelListDragCallback(list).onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(2)!!)
            assertTrue(app.tapBarButton("save"))

            app.activity.onBackPressedDispatcher.onBackPressed()
            // The index shows the channels' boxes from the top in that order, as far as the screen reaches
            fun indexShows(order: List<String>) = app.idleUntil(20) {
                (app.currentScreen() as? IndexFragment)?.let { app.visibleTexts().filter { it in names }.distinct() }?.takeIf { it.size >= 2 && it == order.take(it.size) }
            }
            assertNotNull(indexShows(listOf("Programme", "Briefings", "Updates", "My ticket")))

            app.idleUntil(20) { app.currentScreen() as? ChannelListFragment ?: run { app.tapBarButton("Channel order"); null } }!!
            val confirm = app.idleUntil(20) {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && "Reset order message" in app.visibleTexts(it.window!!.decorView) } ?: run { app.tapText("Reset order title"); null }
            }
            assertNotNull("no reset confirmation: ${app.currentScreen()} ${app.visibleTexts()}", confirm)
            confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.idleUntil(20) { ("Reset order title" !in app.visibleTexts()).takeIf { it } }
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertNotNull("index shows ${app.visibleTexts()}", indexShows(names))
        }
    }
}
