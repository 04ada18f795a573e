/*
 * Works through the collections one after another, splitting each collection's articles by whether
 * they carry a created date. Dated articles are loaded through fetchArticle and then stored,
 * synced and retagged. Undated articles that are already stored are merged and saved only when
 * something changed. Undated articles with no stored copy are reported back. Stored rows that left
 * the collection have their sort cleared, and the channel row is rewritten when its language
 * differs. All storage goes through timelineClient.database.
 */
package timeline

import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.renmetix.androidcore.engine.timeline.json.ArticleCollection
import app.article.ArticleTag
import app.article.Channel

/**
 * Syncs the stored articles, tags and channel of every article collection with the
 * collection's content and collects the articles that are not stored yet.
 */
class RefreshMissingArticlesCoroutine(
    val articleCollections: List<ArticleCollection>,
    val timelineClient: TimelineClient,
    val specList: List<ArticleCollectionSpec>,
) {
    /**
     * Returns the articles of all collections that still have to be fetched.
     */
    suspend fun run(): List<TimelineClient.MissingArticle> {
        val result = ArrayList<TimelineClient.MissingArticle>()

        for (articleCollection in articleCollections) {
            val channelId = articleCollection.id.toLong()
            val channel = timelineClient.database.channelDao.getById(channelId)
            // The name comes from the first spec whose channelId string equals the numeric id's
            // string, so an id of "42" matches a spec with "42" but not one with "042". With no
            // match, "platform_channel" is used.
            val channelName = specList.find { spec -> channelId.toString() == spec.channelId }?.channelCategory ?: "platform_channel"
            // The position in the collection is kept because fetchArticle, mergeArticle and
            // MissingArticle all receive it.
            val indexedArticles = articleCollection.articles.mapIndexed { index, article -> index to article }
            val (withoutDates, withDates) = indexedArticles.partition { (_, article) -> article.createdDate == null }
            // The list returned here is the stored state that every later comparison in this
            // iteration uses.
            val savedArticles = timelineClient.database.articleDao.updateLikes(channelId, channelName)
            // Stored articles that are no longer part of the collection
            val removedArticles = savedArticles.filter { saved -> indexedArticles.none { (_, article) -> article.id.toLong() == saved.id } }
            // An article is dropped when fetchArticle returns null. Its tags take the loaded
            // entity's id, channel and category, and null tags become an empty list.
            val loadedArticles = withDates.mapNotNull { (index, article) ->
                timelineClient.fetchArticle(index, channelId, article, channelName)?.let { loaded ->
                    loaded to (article.tags ?: emptyList()).map { tag -> ArticleTag(loaded.id, loaded.channelId, tag, loaded.channelCategory) }
                }
            }
            val loadedEntities = loadedArticles.map { it.first }
            val updatedArticles = withoutDates.mapNotNull { (index, article) ->
                val articleId = article.id.toLong()
                // Undated articles with no stored copy are skipped here and are reported as
                // missing at the end instead.
                val saved = savedArticles.find { it.id == articleId } ?: return@mapNotNull null
                val updated = timelineClient.mergeArticle(saved, index, article)
                // Merges that equal the stored row are discarded, so only real changes are
                // upserted and synced.
                if (updated == saved) null else updated
            }
            // Only removed rows with a null workUUID are rewritten, and only their sort is
            // cleared.
            val detachedArticles = removedArticles.filter { it.workUUID == null }.map { it.copy(sort = null) }
            val defaultChannel = timelineClient.database.channelDao.getBookmarksChannel()

            if (loadedEntities.isNotEmpty()) {
                val articleDao = timelineClient.database.articleDao
                // Only store articles that differ from the stored ones or whose channel language changed
                val changedEntities = loadedEntities.filter { entity ->
                    val saved = savedArticles.find {
                        it.id == entity.id && it.channelId == entity.channelId && it.channelCategory == entity.channelCategory
                    }
                    // An entity is skipped only when a stored row with the same id, channel and
                    // category is equal to it and contentLanguage matches the channel's language.
                    // A null channel fails that match unless contentLanguage is also null.
                    !(saved != null && saved.isEqual(entity) && timelineClient.contentLanguage == channel?.language)
                }
                articleDao.upsertArticles(changedEntities)
                // The sync receives every loaded entity, even those that were skipped by the
                // upsert.
                timelineClient.syncArticles(loadedEntities, defaultChannel)
            }

            for ((entity, tags) in loadedArticles) {
                val storedTags = timelineClient.database.tagDao.getTags(entity.id, entity.channelId)
                // Tags are left alone only when the stored list is non-empty and equal. An empty
                // stored list always leads to a rewrite.
                if (storedTags.isNotEmpty() && storedTags == tags) {
                    continue
                }
                // Clears this article's tags in its own channel and in the default channel, both
                // with and without category, before reinserting.
                timelineClient.database.tagDao.deleteByArticleAndChannel(entity.id, entity.channelId)
                timelineClient.database.tagDao.deleteByArticleChannelCategory(entity.id, defaultChannel.id, defaultChannel.category)
                timelineClient.database.tagDao.deleteByArticleAndChannel(entity.id, defaultChannel.id)
                if (tags.isNotEmpty()) {
                    timelineClient.database.tagDao.insertTags(tags)
                    // Tags are copied to the default channel only when the article also exists
                    // there.
                    if (timelineClient.database.articleDao.articleExists(entity.id, defaultChannel.id, defaultChannel.category)) {
                        timelineClient.database.tagDao.insertTags(
                            tags.map { tag -> ArticleTag.copy(tag, defaultChannel.id, defaultChannel.category) }
                        )
                    }
                }
            }

            if (updatedArticles.isNotEmpty()) {
                timelineClient.database.articleDao.upsertArticles(updatedArticles)
                timelineClient.syncArticles(updatedArticles, defaultChannel)
            }
            if (detachedArticles.isNotEmpty()) {
                timelineClient.database.articleDao.upsertArticles(detachedArticles)
            }

            // Store the channel again in the client's current language
            if (channel != null && channel.language != timelineClient.currentLanguage()) {
                val json = ChannelJson(
                    id = channel.id,
                    sort = channel.sort,
                    name = channel.title,
                    channeltype = channel.type,
                    channelinfo = channel.info,
                    language = timelineClient.currentLanguage(),
                    user_sort = channel.user_sort,
                )
                // The id, sort, title, type, info, user_sort, root, category and following values
                // carry over, and only the language changes.
                val updatedChannel = Channel.fromChannelJson(json, channel.root, channel.category, channel.sort, channel.following)
                timelineClient.database.channelDao.insert(updatedChannel)
            }

            // An article is missing when it is undated and no stored row has its id. Dated
            // articles never end up here.
            val missingArticles = withoutDates.filter { (_, article) -> savedArticles.none { saved -> saved.id == article.id.toLong() } }
            result.addAll(missingArticles.map { (index, article) -> TimelineClient.MissingArticle(channelName, article.id.toLong(), channelId, index) })
        }

        // Entries follow the collection order, then each article's position within its collection.
        return result
    }
}
