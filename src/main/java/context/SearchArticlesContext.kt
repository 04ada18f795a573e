/*
 * Keeps search results in the database under a single search channel and pages them back as cell
 * items. loadEngine inserts that channel row. createPagingSource pages the channel's articles and
 * turns each through a ChannelContext. storeResults turns a response into sources, channel-source
 * links, articles and tags, and writes them all together. Each step fetches the search channel
 * again from channelDao, so all of them share its id and category.
 */
package context

import androidx.paging.DataSource
import androidx.room.withTransaction
import com.renmetix.androidcore.engine.feature.SearchEngine
import com.renmetix.androidcore.engine.search.json.SearchResponse
import app.list.SearchPage
import app.article.Article2
import app.article.ArticleTag
import app.article.Source
import app.channel.ChannelSource
import app.grid2.CellItem

class SearchArticlesContext(
    engine: SearchEngine,
    parent: ContextNode?
): SearchContext(engine, parent) {

    override suspend fun loadEngine() {
        val channel = database.channelDao.getSearchChannel()
        database.channelDao.insert(channel)
    }

    override suspend fun createPagingSource(page: SearchPage): DataSource.Factory<Int, CellItem> {
        val channel = database.channelDao.getSearchChannel()
        // Falls back to rootContext as the ChannelContext parent when this context has no parent.
        val channelContext = ChannelContext(channel, parent ?: rootContext)
        return database.articleDao.pageSource(channel.category, channel.id)
            .map { section -> channelContext.transformPagedCellItem(page, section) }
    }

    /**
     * startIndex is the position of the response's first section in the whole result list. A null
     * or empty article list writes nothing.
     */
    override suspend fun storeResults(response: SearchResponse, startIndex: Int) {
        val sections = response.articles
        if (sections.isNullOrEmpty()) return
        val db = database
        val channel = db.channelDao.getSearchChannel()
        val nativeSources = sections.flatMap { it.sources.map { cs -> Source.fromJson(cs, appConfig.getSourceTypes()) } }.toList()
        val dbSources = db.sourceDao.getAll()
        // allSources, the stored plus fetched sources with equal entries kept once, decides which
        // articles can be stored.
        val allSources = dbSources.union(nativeSources).toList()
        val channelSources = nativeSources.map {
            ChannelSource(
                channel.category,
                channel.id,
                it.id,
                it.sort
            )
        }.toList()

        val toInsertArticles = mutableListOf<Article2>()
        val toInsertTags = mutableListOf<ArticleTag>()
        sections.forEachIndexed { index, section ->
            val sourceId = section.article.sources?.find { id -> allSources.any { it.id == id } }
            if (sourceId != null) {
                // The position is startIndex plus the index within this response; for example,
                // startIndex 20 and the third section give 22.
                val article = Article2.fromJsonWithDefaults(
                    section.article,
                    sourceId,
                    channel.id,
                    channel.category,
                    startIndex + index,
                    section.article.hasEmbeddedMedia(),
                    section.article.authorUid
                )
                toInsertArticles.add(article)
                (section.article.tags ?: emptyList()).forEach { tag ->
                    toInsertTags.add(
                        ArticleTag(article.id, article.channelId, tag, article.channelCategory)
                    )
                }
            }
        }

        // All writes run in one transaction, so a failing DAO call leaves none of them applied.
        db.withTransaction {
            // Manage feeds
            if (nativeSources.isNotEmpty()) {
                // Fetched sources whose id is already stored are replaced, and the rest are
                // inserted.
                db.sourceDao.replaceCollections(ArrayList(nativeSources.filter { newSource ->
                    dbSources.any { newSource.id == it.id }
                }))
                db.sourceDao.insertCollections(nativeSources.filter { newSource ->
                    dbSources.none { newSource.id == it.id }
                })

                // Manage channel sources
                val dbChannelSources = db.channelSourceDao.getSearchChannelSources(channel.id, channel.category)
                // A link matching a stored one on category, channel id and source id is updated,
                // and the others are inserted.
                val (dbReplace, dbInsert) = channelSources.partition { newFeed ->
                    dbChannelSources.any { existingFeed ->
                        newFeed.channelCategory == existingFeed.channelCategory
                                && newFeed.channelId == existingFeed.channelId
                                && newFeed.sourceId == existingFeed.sourceId
                    }
                }
                if (dbInsert.isNotEmpty()) {
                    db.channelSourceDao.insertChannelSources(dbInsert)
                }
                if (dbReplace.isNotEmpty()) {
                    db.channelSourceDao.updateChannelSources(dbReplace)
                }
            }

            // Articles are upserted, so rows already stored are updated rather than inserted
            // again.
            if (toInsertArticles.isNotEmpty()) {
                db.articleDao.upsertArticles(toInsertArticles)
            }
            if (toInsertTags.isNotEmpty()) {
                db.articleTagDao.insertTags(toInsertTags)
            }
        }
    }
}
