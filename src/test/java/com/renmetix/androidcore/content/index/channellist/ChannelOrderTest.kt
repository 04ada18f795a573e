package com.renmetix.androidcore.content.index.channellist

import com.renmetix.androidcore.startup.SignedInApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * C7: the News index's bar holds the channel-order button (topBarRightItems in the tab's style in the
 * server's config); tapping it opens the channel list screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChannelOrderTest {
    @Test
    fun channelOrderButtonOpensTheChannelList() {
        SignedInApp().use { app ->
            app.idleUntil(10) { app.visibleTexts().takeIf { "Lunch venues" in it } }
            assertTrue(app.tapBarButton("Channel order"))
            assertNotNull(app.idleUntil(5) { app.currentScreen() as? ChannelListFragment })
        }
    }
}
