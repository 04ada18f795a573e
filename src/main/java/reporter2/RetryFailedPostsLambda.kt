/*
 * For each WorkInfo, loads the reporter articles stored under its work id and rebuilds one post
 * from the first article. The post also carries every article's source id and the tag-count
 * result, and is enqueued as a new ReporterWorker request. Copies of these articles, stamped with
 * the new request id, are collected across all WorkInfos and deleted in one call at the end.
 * WorkInfos with no stored articles are skipped.
 */
package reporter2

import app.util.AnalyticsUtils
import android.content.Context
import android.util.Log
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.article.Article2
import app.json.getMoshi
import app.json.mapType
import app.json.selectValue
import bh.e0_2
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody

@Suppress("UNCHECKED_CAST")
suspend fun retryFailedArticlePostRequests(
    appContext: Context,
    workInfos: List<WorkInfo>,
) {
    // Accumulates across every WorkInfo so the final delete runs once.
    var articles2 = mutableListOf<Article2>()
    val database = AnalyticsUtils.getInstance(appContext).database

    for (workInfo in workInfos) {

        val articles = database.reporterArticleDao().findArticlesByChannel(
            workId = workInfo.id.toString()
        ) // search the database

        if (articles.isNotEmpty()) {
            // Title, content, author, media and mentions come from the first article only, while
            // sourceIds covers all of them.
            val a = articles.first()
            val sourceIds = articles.map { it.sourceId }.toList()

            // The distinct tags stored for the article in its channel and category are sent again.
            val duplicateCount = database.tagDao().deleteByArticleChannelCategory(
                articleId = a.id,
                channelId = a.channelId,
                channelCategory = a.channelCategory
            )

            // Null when the finished work's output has no ARTICLE_ID entry, and that null is
            // passed on as the request id.
            val oldWorkId: String? = workInfo.outputData.getString("ARTICLE_ID")

            // Null when the article has no metadata.
            val mentions = a.metaData?.let { selectValue("mentions", it, true).toType(List::class.java, false) }

            // media is stored as JSON; unparsable media is treated as no media
            val mediaJson = a.media
            val media = (if (mediaJson != null) {
                try {
                    getMoshi().b<Any>(e0_2.d(List::class.java, mapType)).b(mediaJson) as List<Map<String, Any>>?
                } catch (e: Throwable) {
                    Log.w("Intrinsics", "Error caught", e)
                    null
                }
            } else {
                null
            }) ?: emptyList()

            val post =
                ReporterPostArticle(
                    a.title,
                    a.content,
                    author = a.authorName ?: "",
                    media = media,
                    mentions = mentions as List<Map<String, Any>>?
                )

            val workRequest = ReporterWorker.buildWorkRequest(
                body = ReporterPostRequestBody(post, sources = sourceIds, tags = duplicateCount),
                id = oldWorkId
            )

            // Each copy carries the new request's id; the list returned by onEach is ignored.
            articles.onEach {
                articles2.add(it.copy(workUUID = workRequest.id.toString()))
            }

            val wm = WorkManager.getInstance(appContext)
            wm.enqueue(workRequest)
        }
    }

    // Skips the DAO call when no WorkInfo had stored articles.
    if (articles2.isNotEmpty()) {
        database.reporterArticleDao().deleteArticles(articles = articles2)
    }
}
