package app.ads

import app.article.Channel
import app.config.RemoteConfigModule
import com.renmetix.androidcore.startup.StandInServer
import context.ChannelContext
import context.RootContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C14: the ads of the synced schedule (stubs/server) that a channel's feed gets, by their targeting. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduleAdsTest {
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("endpoint.baseUrl")
    }

    @Test
    fun channelGetsTheAdsTargetedAtItAtTheirPage() {
        val core = server.startApp().appComponent
        val config = runBlocking { core.configStore.refresh() }
        runBlocking { core.appModel.scheduleSyncer.value.refresh() }
        val root = RootContext(RemoteConfigModule.Builder(core).withRemoteConfig(config))
        val news = ChannelContext(Channel(1, "platform_channel", "index", null, "News", true, 1, 0, null, null, null), root)

        val ads = core.scheduleRepository.getAds(news).filterIsInstance<InsertAd>()
        // Ad 12 targets channel 2; ad 11's page 2 is index 1 (the poll placed on channel 1 is no ad).
        assertEquals(listOf(11), ads.map { (it as InsertAd).getId() })
        assertEquals(1, ads.single().index)
        assert(ads.single().createEntry() is AdInsertCell)
    }
}
