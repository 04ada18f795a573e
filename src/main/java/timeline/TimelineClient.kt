package timeline

import app.article.Article2
import app.article.Channel
import app.article.Source
import app.config.RetrofitServiceFactory
import app.services.ServiceRegistry
import app.settings2.PreferencesStore
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.engine.timeline.json.ArticleDetailResponse
import java.util.Locale

/**
 * Keeps the stored articles of the channels in step with the platform's timeline: builds one
 * [ArticleCollectionSpec] per channel page, posts them to [TimelineApi], stores what comes back
 * and fetches the articles the timeline only names by ID.
 */
class TimelineClient(
    platformServices: RetrofitServiceFactory,
    val database: CoreDatabase,
    private val appPreferencesRepository: PreferencesStore
) {
    private val apiBuilder = ServiceRegistry(platformServices)

    /**
     * The language of the last timeline request; articles stored under another language are
     * written again.
     */
    var contentLanguage: String? = null
        private set

    /**
     * A missing baseUrl throws NullPointerException, like the other clients.
     */
    fun getArticleApi(): TimelineApi =
        apiBuilder.createService(
            TimelineApi::class.java,
            appPreferencesRepository.configuration.baseUrl!!
        )

    /**
     * The stored language, else the device's.
     */
    fun currentLanguage(): String =
        appPreferencesRepository.preferencesOrDefault.language ?: Locale.getDefault().language

    /**
     * Resolves the language sent with a request and keeps it as [contentLanguage].
     */
    fun resolveLanguage(): String {
        val language = currentLanguage()
        contentLanguage = language
        return language
    }

    /**
     * Builds the stored entity of a timeline article at the given position of a channel; null
     * when none of its sources belongs to the channel.
     */
    suspend fun fetchArticle(
        index: Int,
        channelId: Long,
        article: Article,
        channelName: String
    ): Article2? = ArticleEntityCreator(this, channelId, channelName, article, index).create()

    /**
     * A timeline entry without dates only moves a stored article and updates its counters.
     */
    fun mergeArticle(saved: Article2, index: Int, article: Article): Article2 =
        saved.copy(
            sort = index,
            numberOfLikes = article.numLikes ?: saved.numberOfLikes,
            numberOfComments = article.numComments ?: saved.numberOfComments,
            liked = article.liked ?: saved.liked
        )

    /**
     * Updates the copies of the given articles that are bookmarked, keeping their place in the
     * bookmarks channel.
     */
    suspend fun syncArticles(articles: List<Article2>, bookmarks: Channel) {
        val articleDao = database.articleDao
        val updated = ArrayList<Article2>()
        for (article in articles) {
            val bookmark = articleDao.findArticleByKey(article.id, bookmarks.id, bookmarks.category)
                ?.article ?: continue
            updated.add(
                article.copy(
                    channelId = bookmark.channelId,
                    channelCategory = bookmark.channelCategory,
                    sort = bookmark.sort,
                    workUUID = bookmark.workUUID
                )
            )
        }
        if (updated.isNotEmpty()) {
            articleDao.upsertArticles(updated)
        }
    }

    /**
     * The spec of one page of a channel: its sources, the page size and offset. A first page
     * carries the date of the newest stored article.
     */
    suspend fun createRequestSpecFor(channel: Channel, max: Int, offset: Int): ArticleCollectionSpec {
        val sources = database.feedDao.findByKind(channel.id, channel.category)
        val latest = if (offset == 0) {
            database.articleDao.updateContent(channel.id, channel.category)
        } else null
        return ArticleCollectionSpec(
            id = channel.id.toString(),
            channelId = channel.id.toString(),
            channelCategory = channel.category,
            sources = sources.map { it.id },
            max = max,
            offset = offset,
            mdate = latest
        )
    }

    /**
     * Posts the specs, stores the collections and then fetches the articles that the timeline
     * named but that are not stored yet.
     */
    suspend fun refreshBySpecs(specs: List<ArticleCollectionSpec>) {
        if (specs.isEmpty()) return
        val collections = RawCollectionsFetcher(this, specs).fetch()
        val missing = RefreshMissingArticlesCoroutine(collections, this, specs).run()
        if (missing.isEmpty()) return
        val fetched = MissingArticlesFetcher(this, missing).fetch() ?: return
        val entities = missing.mapNotNull { ref ->
            val article = fetched.firstOrNull { it.id.toLong() == ref.articleId } ?: return@mapNotNull null
            fetchArticle(ref.index, ref.channelId, article, ref.channelName)
        }
        if (entities.isNotEmpty()) {
            database.articleDao.upsertArticles(entities)
            syncArticles(entities, database.channelDao.getBookmarksChannel())
        }
    }

    /**
     * Loads [max] articles of the channel from [offset] on.
     */
    suspend fun load(channel: Channel, max: Int, offset: Int) {
        refreshBySpecs(listOf(createRequestSpecFor(channel, max, offset)))
    }

    /**
     * Reloads the first page of each channel.
     */
    suspend fun refresh(channels: List<Channel>) {
        refreshBySpecs(channels.map { createRequestSpecFor(it, PAGE_SIZE, 0) })
    }

    /**
     * Brings the timelines of all the app's channels up to date; the bookmarks and search channels hold
     * local copies (bookmarked articles, search results) and have no timeline of their own.
     */
    suspend fun updateChannels(channels: List<Channel>) {
        refresh(channels.filter { it.category != "bookmarks_channel" && it.category != "search_channel" })
    }

    /**
     * Reloads the channels that lost the sources of the given articles (article ID to channel
     * IDs).
     */
    suspend fun downloadChannelArticles(channelsByArticle: Map<Long, List<Long>>) {
        val channelIds = channelsByArticle.values.flatten().distinct()
        refresh(channelIds.mapNotNull { database.channelDao.getById(it) })
    }

    /**
     * One article with its source as the detail screen shows it; it is stored under no channel
     * (ID -1).
     */
    fun parseArticleDetailFromJson(json: ArticleDetailResponse): ArticleDetail {
        val article = json.article
        val sourceJson = json.sources.firstOrNull { article.sources?.contains(it.id) == true }
            ?: json.sources.first()
        val source = Source.fromJson(sourceJson, null)
        val entity = Article2.fromJson(
            article, source.id, -1L, "platform_channel", -1, article.hasEmbeddedMedia()
        )
        return ArticleDetail(entity, source, article.tags ?: emptyList())
    }

    /**
     * An article the timeline named by ID only, at [index] of the channel's collection.
     */
    data class MissingArticle(
        val channelName: String,
        val articleId: Long,
        val channelId: Long,
        val index: Int
    )

    companion object {
        const val PAGE_SIZE = 24

        @JvmStatic
        suspend fun filterBySource(client: TimelineClient, articles: List<Article2>, bookmarks: Channel) =
            client.syncArticles(articles, bookmarks)

        @JvmStatic
        suspend fun buildCollectionSpec(client: TimelineClient, channel: Channel, max: Int, offset: Int) =
            client.createRequestSpecFor(channel, max, offset)

        @JvmStatic
        suspend fun saveArticles(client: TimelineClient, specs: List<ArticleCollectionSpec>) =
            client.refreshBySpecs(specs)
    }
}
