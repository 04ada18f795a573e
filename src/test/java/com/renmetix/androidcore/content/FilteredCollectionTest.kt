package com.renmetix.androidcore.content

import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPopupMenu

/**
 * C16: the News index's bar holds the source filter button (sourceFilter in topBarRightItems); it lists the
 * channel's sources, and picking one opens the channel's collection filtered to that source.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FilteredCollectionTest {
    @Test
    fun pickingASourceOpensTheChannelFilteredToIt() {
        SignedInApp().use { app ->
            assertTrue(app.scrollTo("Lunch venues"))
            val popup = app.idleUntil(20) {
                ShadowPopupMenu.getLatestPopupMenu()?.takeIf { it.menu.size() == 2 } ?: run { app.tapBarButton("Filter by source"); null }
            }!!
            val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "Speaker notes" }
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
            // The channel's inserts come first: scroll to its articles.
            val texts = app.idleUntil(20) {
                (app.currentScreen() as? MagazineFragment)?.view?.let { app.lists(it) }?.firstOrNull()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                app.visibleTexts().takeIf { app.currentScreen() is MagazineFragment && "Slides of the keynote" in it }
            }
            assertNotNull("screen ${app.currentScreen()} texts ${app.visibleTexts()}", texts)
            assertTrue("Speaker notes" in texts!!)
            assertFalse("Lunch venues" in texts)
        }
    }
}
