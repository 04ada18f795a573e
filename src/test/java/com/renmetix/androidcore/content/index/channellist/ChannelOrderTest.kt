package com.renmetix.androidcore.content.index.channellist

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C7: the News index's bar holds the channel-order button (topBarRightItems in the server's config);
 * tapping it opens the channel list with the News channel's child channels.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelOrderTest {
    @Test
    fun channelOrderButtonOpensTheChildChannelList() {
        SignedInApp().use { app ->
            app.idleUntil(10) { app.visibleTexts().takeIf { "Lunch venues" in it } }
            assertTrue(app.tapBarButton("Channel order"))
            val texts = app.idleUntil(10) { app.visibleTexts().takeIf { "Briefings" in it } }
            assertTrue(app.currentScreen() is ChannelListFragment)
            assertNotNull(texts)
            assertTrue(texts!!.containsAll(listOf("Updates", "Programme", "Briefings")))
        }
    }
}
