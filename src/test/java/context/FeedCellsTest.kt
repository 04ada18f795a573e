package context

import app.article.Article2
import app.article.Channel
import app.article.Source
import app.config.RemoteConfigModule
import app.feed.cell.ArticleListRowCell
import app.feed.cell.FlexArticleCell
import app.insert2.TextInsertCellItem
import app.insert2.TextInsertsSource
import app.list.BaseListPage
import app.list.CompactRowPage
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.startup.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/**
 * C3: the magazine shows an article of its channel as the cell its list style asks for (ArticleContext.createCell);
 * C17: a text insert of the list style (BaseListPage.inserts, as the magazine reads them) becomes a text cell.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedCellsTest {
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("endpoint.baseUrl")
    }

    /** The magazine channel under the root context of the started app and the server's config. */
    private fun magazine(): ChannelContext {
        val component = server.startApp().appComponent
        val config = runBlocking { component.configStore.refresh() }
        val root = RootContext(RemoteConfigModule.Builder(component).withRemoteConfig(config))
        return ChannelContext(Channel(2, type = "magazine", info = null, title = "Magazine", root = true,
            sort = 0, checksum = null, eventStart = null, eventEnd = null), root)
    }

    @Test
    fun anArticleIsAHeroCellInTheFeedAndARowInTheArticlesList() {
        val channel = magazine()
        val article = Article2(7, 2, "platform_channel", Date(), Date(), null, "Hello", null, null, null, null, null,
            null, null, null, null, sort = 0, sourceId = 3)
        val context = ArticleContext.create(ArticleDetail(article, Source(3, "News", null, "rss"), emptyList()), channel)

        val cell = context.createCell(BaseListPage(channel, null))
        assertEquals(FlexArticleCell::class.java, cell.javaClass)
        assertEquals("Hello", cell.badge)
        assertEquals(ArticleListRowCell::class.java, context.createCell(CompactRowPage(channel, null)).javaClass)
    }

    /** A list style's selector that takes or leaves out tags filters the ids with a subquery that runs. */
    @Test
    fun aSelectorWithTagsRunsItsQuery() {
        val channel = magazine()
        runBlocking {
            for (kind in listOf("include", "exclude")) {
                val props = mapOf(kind to mapOf("tags" to listOf("welcome")))
                val articles = ArticleContextSelector(channel, props).getQuery().build()
                withContext(Dispatchers.IO) { channel.database.articleDao.queryRaw(articles) }
                ChannelContextSelector(channel, props).loadChannels()
            }
        }
    }

    @Test
    fun aTextInsertOfTheStyleBecomesATextCell() {
        val magazine = magazine()
        val style = BaseListPage(magazine, mapOf("inserts" to listOf(mapOf("type" to "text", "title" to "Welcome", "body" to "Hello"))))

        val insert = style.inserts.single() as TextInsertsSource
        assertEquals("Hello", insert.body)
        assertTrue(insert.createEntry() is TextInsertCellItem)
        // One with no title, body or button text makes no cell.
        val empty = BaseListPage(magazine, mapOf("inserts" to listOf(mapOf("type" to "text", "action" to "login")))).inserts.single() as TextInsertsSource
        assertNull(empty.createEntry())
    }
}
