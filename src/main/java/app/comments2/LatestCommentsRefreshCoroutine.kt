/*
 * Fetches the latest comments and stores them locally once the feeds, articles and profiles they
 * refer to have been brought in. The refresh makes several passes over the same fetched list. It
 * refreshes configuration for unknown sources, deletes sources of articles that removeArticle
 * reports false for and queues their channels for download, and syncs commenters who have no
 * contact. It then inserts one entity per entry whose article updateSources returns.
 */
package app.comments2

import app.util.AnalyticsUtils
import android.util.Log
import app.article.FeedSection
import app.article.LatestComment2 as LatestCommentEntity
import kotlin.coroutines.cancellation.CancellationException

class LatestCommentsRefreshCoroutine(
    private val repositories: AppRepositories,
    private val count: Int
) {
    // Returns null when the server sent no list, Unit when done, and the Log.e result on failure.
    suspend fun refresh(): Any? {
        // Any failure below but cancellation, including a null baseUrl or a missing main
        // collection, is caught and logged rather than thrown.
        return try {
            val source = AnalyticsUtils.from(repositories.context).networkClient.getConfiguration().baseUrl!!
            val api = repositories.profileService.createService(LatestCommentsApi::class.java, source)
            val latest = api.fetchRecentComments(count) ?: return null
            if (latest.isEmpty()) {
                return Unit
            }

            val sources = mutableListOf<Long>()
            for (entry in latest) {
                sources.addAll(entry.sources)
            }

            // A source counts as missing when getById returns null, and one confClient refresh
            // covers all of them.
            val missing = sources.filter { repositories.database.feedDao().getById(it) == null }
            if (missing.isNotEmpty()) {
                repositories.confClient.refresh()
            }

            val channelsByArticle = LinkedHashMap<Long, MutableList<Long>>()
            val pending = latest
                .map { entry -> Pair(entry.articleId, entry.sources) }
                .filter { !repositories.database.articleDao().removeArticle(it.first) }
            for (pair in pending) {
                // Each kept article gets a list even if no deletion returns a row, so its id still
                // reaches downloadChannelArticles; a repeated articleId replaces the earlier list.
                // Example: article 7 with sources [3, 4], where deleteById(3) returns channel 9
                // and 4 returns null, gives {7: [9]}.
                channelsByArticle[pair.first] = ArrayList()
                for (sourceId in pair.second) {
                    val removed = repositories.database.feedDao().deleteById(sourceId)
                    if (removed != null) {
                        channelsByArticle[pair.first]?.add(removed.channelId)
                    }
                }
            }

            if (channelsByArticle.isNotEmpty()) {
                repositories.timelineClient.downloadChannelArticles(channelsByArticle)
            }

            val uids = mutableListOf<String>()
            for (entry in latest) {
                entry.uid?.let { uids.add(it) }
            }

            // Null uids were skipped above, and toSet syncs each repeated uid only once.
            val missingUids = uids.filter { !repositories.database.contactDao().hasContact(it) }.toSet()
            if (missingUids.isNotEmpty()) {
                // The main collection is read from the DAO once and cached on repositories, and a
                // null result throws into the catch below, so nothing is inserted.
                if (repositories.profilesMainCollection == null) {
                    repositories.profilesMainCollection = repositories.database.profileCollectionDao().findByType(FeedSection.MAIN)
                }
                repositories.profileClient.syncProfiles(
                    missingUids,
                    repositories.profilesMainCollection
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property profilesMainCollection has not been initialized"
                        )
                )
            }

            val articles = repositories.database.articleDao()
                .updateSources(latest.mapTo(ArrayList()) { it.articleId })

            val updated = ArrayList<LatestCommentEntity>()
            for (entry in latest) {
                // Entries whose article is absent from the updateSources result are skipped, so
                // their comments are not stored.
                val article = articles.find { it.id == entry.articleId } ?: continue
                updated.add(
                    LatestCommentEntity(
                        entry.commentId,
                        article.id,
                        article.channelId,
                        article.channelCategory,
                        entry.uid,
                        entry.commentText,
                        entry.author,
                        entry.createdDate
                    )
                )
            }

            // All comments are inserted in one batch, only after every sync step above has
            // finished.
            repositories.database.latestCommentDao().insertAll(updated)
            Unit
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Log.e("LatestCommentsClient", "Error loading latest comments", throwable)
        }
    }
}
