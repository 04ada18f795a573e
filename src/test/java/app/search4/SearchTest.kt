package app.search4

import com.renmetix.androidcore.startup.StandInServer
import context.appRoot
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Q1: a submitted query is searched on the platform (stubs/server) for every engine, and counted per engine. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchTest {
    private val server = StandInServer()

    @After
    fun stop() {
        server.close()
        System.clearProperty("endpoint.baseUrl")
    }

    @Test
    fun queryIsSearchedForEachEngineAndCounted() {
        System.setProperty("endpoint.baseUrl", server.baseUrl)
        val search = SearchViewModel(appRoot(), null)

        runBlocking { search.performSearch("doors", null) }

        assertEquals(mapOf("relevance" to 1), search.resultCountsLiveData.value)
        assertEquals(1, search.resultCounts["relevance"])
        // The found article's source (101) is linked to the search channel, so the result resolves
        val db = search.engines.single().database
        val links = runBlocking { db.channelDao.getSearchChannel().let { db.channelSourceDao.getSearchChannelSources(it.id, it.category) } }
        assertEquals(listOf(101L), links.map { it.sourceId })
    }
}
