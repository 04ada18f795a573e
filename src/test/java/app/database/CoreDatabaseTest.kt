package app.database

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.paging.PositionalDataSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.article.Article2
import app.article.Channel
import app.article.Source
import app.article.ContactProfile
import app.channel.CollectionProfiles
import app.database.dao.ContactDao
import app.grid2.CellItem
import app.insert.Insert
import app.magazine.ArticleDataSourceFactory
import app.settings2.EncryptedPreferences
import androidx.room.paging.LimitOffsetDataSource
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/** The app's Room database (its generated CoreDatabase_Impl and DAOs), in memory: articles stored as the timeline stores them (upsert), read back as the feeds read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoreDatabase::class.java)
        .allowMainThreadQueries().build()

    @Before
    fun channelAndSource() = runBlocking {
        db.channelDao.insertAll(listOf(Channel(5, "news", "magazine", null, "News", true, 1, 0, null, null, null)))
        db.sourceDao.insertCollections(listOf(Source(101, "Newsroom", null, "cms")))
    }

    @After
    fun close() = db.close()

    private fun article(id: Long, author: String?) = Article2(id, 5, "news", Date(id), Date(id), null, "t$id", null, null,
        null, author, null, null, null, null, null, false, id.toInt(), false, 101)

    private fun profile(uid: String) = ContactProfile(uid, uid, "Name $uid", null, null, null, null, null, null, null,
        null, null, null, null, null, null, null)

    @Test
    fun storedArticlesAreReadBackWithTheirAuthors() = runBlocking {
        db.profileDao.insertAll(listOf(profile("u1")))
        db.articleDao.upsertArticles(listOf(article(1, "u1"), article(2, null)))
        assertEquals(listOf(1L, 2L), db.articleDao.findArticleIds(5, "news").sorted())
        assertEquals(listOf("u1"), db.articleDao.findArticleById(1)!!.profiles.map { it.uid })
        assertTrue(db.articleDao.findArticleById(2)!!.profiles.isEmpty())
    }

    @Test
    fun authorsOfMoreThan999ArticlesAreLoadedInBatches() = runBlocking {
        val ids = (1L..1001L)
        db.profileDao.insertAll(ids.map { profile("u$it") })
        db.articleDao.upsertArticles(ids.map { article(it, "u$it") })
        val page = db.articleDao.findArticlesByIds(5, "news", ids.toList())
        assertEquals(1001, page.size)
        assertTrue(page.all { it.profiles.single().uid == it.article.authorId })
    }

    private fun person(uid: String, first: String) = ContactProfile(uid, uid, "$first Sand", first, null, "Sand", null, null, null, null,
        null, null, null, null, null, null, null)

    private fun ContactDao.search(collectionId: Long, query: String) =
        (getContactsSync(collectionId, "*$query*", emptyList()).create() as LimitOffsetDataSource<ContactProfile>).loadRange(0, 10).map { it.uid }

    /**
     * The profile store rules a people finder refresh and search rest on: a profile stored again (insert or replace)
     * is found under its new name only, a search collection replaced by new results keeps only those, and clearing
     * the profiles removes only those no collection holds.
     */
    @Test
    fun storedProfilesAreReindexedReplacedAndClearedAsTheDirectoryChanges() = runBlocking {
        val main = db.profileCollectionDao.getMain()
        db.profileDao.insertContacts(listOf(person("p1", "Anna"), person("p2", "Bo")))
        db.collectionProfileDao.insertAll(listOf(CollectionProfiles("p1", main.id), CollectionProfiles("p2", main.id)))
        db.profileDao.insertContacts(listOf(person("p2", "Hanna")))
        assertEquals(listOf("p1", "p2"), db.profileDao.search(main.id, "anna") + db.profileDao.search(main.id, "hanna"))
        assertTrue(db.profileDao.search(main.id, "bo").isEmpty())
        db.collectionProfileDao.deleteExcept(main.id, listOf("p2"))
        assertEquals(listOf("p2"), db.collectionProfileDao.getProfileIds(main.id))
        db.profileDao.deleteAllContacts()
        assertEquals(listOf(false, true), listOf("p1", "p2").map { db.profileDao.hasContact(it) })
    }

    /** More feeds than the paging library's four fetch threads load at once, each blocking there on its count, a query of the database the app builds. */
    @Test
    fun moreFeedsThanFetchThreadsLoadAtOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val appDb = CoreDatabase.openEncryptedDatabase(context, EncryptedPreferences.EncryptedPreferencesFactory.create(context))
        val feeds = List(5) { ArticleDataSourceFactory(appDb.articleDao.pagingSource("news", 5).map<CellItem> { error("no rows") }, { emptyMap<Insert, CellItem>() },
            suspend { appDb.articleDao.countArticles(5, "news") } as Function1<Continuation<Int>, Any?>).create() as PositionalDataSource<CellItem> }
        // A fetch pool of its own (threads stuck there stop no later case), its four threads held until all five loads
        // wait in its queue, as when the feeds are invalidated together.
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
        val start = CountDownLatch(1)
        val loaded = CountDownLatch(5)
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { start.await() } }
        feeds.forEach { feed -> ArchTaskExecutor.getIOThreadExecutor().execute {
            feed.loadInitial(PositionalDataSource.LoadInitialParams(0, 20, 20, false), object : PositionalDataSource.LoadInitialCallback<CellItem>() {
                override fun onResult(data: List<CellItem>, position: Int, totalCount: Int) = loaded.countDown()
                override fun onResult(data: List<CellItem>, position: Int) = loaded.countDown()
            })
        } }
        start.countDown()
        try {
            assertTrue("feeds still loading: ${loaded.count}", loaded.await(20, TimeUnit.SECONDS))
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        appDb.close()
    }
}
