package com.renmetix.androidcore.content.index.channellist

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.GridBinding
import app.util.AnalyticsUtils
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking

/**
 * C7: the News index's bar holds the channel-order button (topBarRightItems in the tab's style in the
 * server's config); tapping it opens the channel list screen in edit mode with the index's child channels.
 * A row dragged to another place and saved gives the index that order, also after the config's refresh.
 * Out of edit mode each row shows whether the user follows its channel: one unfollowed leaves the index, also after the
 * config's refresh, and shows unfollowed in the list; followed again it is back in the index in its place.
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

            // Out of edit mode: the rows' follow buttons, each channel followed; Briefings unfollowed
            fun followButton(list: ChannelListFragment, name: String) = app.idleUntil(20) {
                val rows = DataBindingUtil.getBinding<GridBinding>(list.requireView())!!.gridView.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
                rows.firstOrNull { name in app.visibleTexts(it) }?.findViewById<CompoundButton>(R.id.followButton)?.takeIf { it.visibility == View.VISIBLE }
            }!!
            assertTrue(names.all { followButton(list, it).isChecked })
            followButton(list, "Briefings").performClick()

            app.activity.onBackPressedDispatcher.onBackPressed()
            // The index shows the channels' boxes from the top in that order, as far as the screen reaches
            fun indexShows(order: List<String>) = app.idleUntil(20) {
                (app.currentScreen() as? IndexFragment)?.let { app.visibleTexts().filter { it in names }.distinct() }?.takeIf { it.size >= 2 && it == order.take(it.size) }
            }
            assertNotNull(indexShows(listOf("Programme", "Updates", "My ticket")))
            runBlocking { AnalyticsUtils.getAppComponent(app.activity).appModel.initiateFullRefresh(false) }
            assertNotNull("after the refresh the index shows ${app.visibleTexts()}", indexShows(listOf("Programme", "Updates", "My ticket")))

            // The list still holds Briefings, unfollowed; followed again (out of edit mode) it shows in the index in its place
            val again = app.idleUntil(20) { app.currentScreen() as? ChannelListFragment ?: run { app.tapBarButton("Channel order"); null } }!!
            assertNotNull(app.idleUntil(20) { app.visibleTexts().takeIf { it.containsAll(names) } })
            assertTrue(app.tapBarButton("save"))
            assertFalse(followButton(again, "Briefings").isChecked)
            assertTrue(followButton(again, "Updates").isChecked)
            followButton(again, "Briefings").performClick()
            app.activity.onBackPressedDispatcher.onBackPressed()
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
