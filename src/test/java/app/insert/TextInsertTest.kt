package app.insert

import app.article.Channel
import app.config.RemoteConfigModule
import app.insert2.TextInsertCellItem
import app.insert2.TextInsertsSource
import app.list.BaseListPage
import com.renmetix.androidcore.startup.StandInServer
import context.ChannelContext
import context.RootContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** C17: a text insert of a channel's list style (BaseListPage.inserts, as the magazine reads them) becomes a text cell. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TextInsertTest {
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("endpoint.baseUrl")
    }

    @Test
    fun aTextInsertOfTheStyleBecomesATextCell() {
        val component = server.startApp().appComponent
        val config = runBlocking { component.configStore.refresh() }
        val root = RootContext(RemoteConfigModule.Builder(component).withRemoteConfig(config))
        val channel = ChannelContext(Channel(2, type = "magazine", info = null, title = "Magazine", root = true,
            sort = 0, checksum = null, eventStart = null, eventEnd = null), root)
        val style = BaseListPage(channel, mapOf("inserts" to listOf(mapOf("type" to "text", "title" to "Welcome", "body" to "Hello"))))

        val insert = style.inserts.single() as TextInsertsSource
        assertEquals("Hello", insert.body)
        assertTrue(insert.createEntry() is TextInsertCellItem)
    }
}
