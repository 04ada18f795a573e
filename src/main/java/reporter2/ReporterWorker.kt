/*
 * Queues an article post as background work and later carries it out. enqueueArticlePost turns the
 * post into a work request, writes a local copy of the article into each chosen channel tagged
 * with that request's id, and only then enqueues it. doWork reads the same "REQUEST_BODY" and
 * "ARTICLE_ID" input keys that buildWorkRequest writes, uploads local videos and images, and posts
 * or updates the article. uploadVideo compresses a video before sending it to Vimeo, and
 * mapErrorToResult turns a thrown error into a retry or a failure.
 */
package reporter2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.room.withTransaction
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.article.Article2
import app.json.moshi
import app.json.selectValue
import app.util.AnalyticsUtils
import app.ui.CompressVideoSuspend
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.timeline.json.Article
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import context.ArticleContext
import context.ContextNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.upload.PlatformImageUploader
import media.upload.UploadVideoToVimeo
import media.upload.VimeoClient
import reporter.ReporterClient
import retrofit2.HttpException as i_2
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.max
import kotlin.math.min

/**
 * appContext is used for compressing and uploading media and for deleting compressed files after a
 * failed upload.
 */
internal class ReporterWorker(private val appContext: Context) {
    companion object {
        fun buildWorkRequest(
            body: ReporterPostRequestBody,
            id: String?,
        ): OneTimeWorkRequest {
            // The body is stored as a JSON string because work input data holds only simple
            // values; doWork parses it back with the same adapter.
            val jsonBody = moshi.adapter(ReporterPostRequestBody::class.java)
                .toJson(body)
            // A null id is stored as null, so doWork later reads no id and sends the post as new.
            val workData = Data.Builder()
                .putString("REQUEST_BODY", jsonBody)
                .putString("ARTICLE_ID", id)
                .build()
            return OneTimeWorkRequestBuilder<CoreWorkManager>()
                .apply {
                    setInputData(workData)
                    setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    // The tag lets all article-post requests be found or observed together.
                    addTag("POST_ARTICLE")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31 the request asks to be expedited; when the expedited quota
                        // is used up it still runs as ordinary work. Expedited work cannot be delayed.
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    } else {
                        // Below API 31 the work instead waits a fixed 10 seconds before it may
                        // start.
                        setInitialDelay(10_000L, TimeUnit.MILLISECONDS)
                    }
                }
                .build()
        }

        suspend fun enqueueArticlePost(
            article: ReporterPostArticle,
            channelIds: List<Long>,
            tags: List<String>?,
            context: ContextNode,
        ) {
            // Every failure is logged and swallowed, so the caller is never told the post was not
            // queued. Only cancellation is passed on.
            try {
                // Only an ArticleContext supplies an existing article id. In any other context the
                // id is null and the post is new.
                val articleId = (context as? ArticleContext)?.article?.id?.toString()
                val request = buildWorkRequest(
                    ReporterPostRequestBody(
                        article = article,
                        sources = channelIds,
                        tags = tags ?: (context as? ArticleContext)?.articleDetail?.tags,
                    ),
                    articleId,
                )
                val createdDate = Date()
                // Without an existing article, a positive id is derived from the work request id
                val postId =
                    articleId ?: (request.id.mostSignificantBits and Long.MAX_VALUE).toString()
                // Media is stored as a JSON string, and mentions are wrapped as {"mentions": ...}.
                // The description repeats the content.
                val articleV2 = Article(
                    id = postId,
                    createdDate = createdDate,
                    modifiedDate = createdDate,
                    author = article.author,
                    title = article.title,
                    content = article.content,
                    media = article.media?.let {
                        moshi.adapter<Any>(Any::class.java).toJson(it)
                    },
                    description = article.content,
                    meta = article.mentions?.let {
                        moshi.adapter(Map::class.java).toJson(mapOf("mentions" to it))
                    },
                )
                // This is worked out once and used as coverMedia for every channel row.
                val hasEmbeddedMedia = articleV2.hasEmbeddedMedia()

                // Each channel id is looked up separately. An id with no stored channel gets no
                // local row, and a repeated id upserts the same row again.
                for (channelId in channelIds) {
                    val channels = context.database.channelDao.getByIds(listOf(channelId))
                    if (channels.isNotEmpty()) {
                        val firstChannel = channels.first()
                        val principal = context.navigationState?.uid
                        val requestId = request.id.toString()
                        // Every row carries the work request id as workUUID, which ties the local
                        // article to its pending upload.
                        val parentArticle = Article2.fromJson(
                            jsonArticle = articleV2,
                            sourceId = channelId,
                            channelId = firstChannel.id,
                            channelCategory = firstChannel.category,
                            sort = 0,
                            coverMedia = hasEmbeddedMedia,
                            authorId = principal,
                            workUUID = requestId,
                        )
                        // The upsert writes one copy per returned channel, each with that
                        // channel's id and category.
                        context.database.withTransaction {
                            context.database.articleDao.upsertArticles(
                                channels.map { parentArticle.copy(channelId = it.id, channelCategory = it.category) }
                            )
                        }
                    }
                }

                // The work is enqueued only after every local row is written. If any database step
                // throws, nothing is enqueued and the error is only logged.
                WorkManager.getInstance(context.rootContext.services.app.context).enqueue(request)

            } catch (e: Throwable) {
                // Cancellation is rethrown so the caller's coroutine still stops.
                if (e is CancellationException) throw e
                Log.e("ReporterWorker", "Error", e)
            }
        }
    }

    /**
     * Only e.cause is examined. For example, an HTTP 503 cause retries; 498 fails and reports
     * ERROR_CODE 498 and the article id; 404 fails plainly.
     */
    private fun mapErrorToResult(e: Exception, articleId: String): ListenableWorker.Result {
        Log.e("ReporterWorker", "Error posting article ", e)
        val result = when ((e.cause as? i_2)?.code()) {
            null -> null
            in 500..599 -> ListenableWorker.Result.retry()
            498 -> ListenableWorker.Result.failure(
                Data.Builder()
                    .putInt("ERROR_CODE", 498)
                    .putString("ARTICLE_ID", articleId)
                    .build()
            )

            else -> ListenableWorker.Result.failure()
        }
        // result is null only when the cause is not an HTTP error. Then a socket timeout retries
        // and anything else fails.
        return result ?: when (e.cause) {
            is SocketTimeoutException -> ListenableWorker.Result.retry()
            else -> null
        } ?: ListenableWorker.Result.failure()
    }

    suspend fun uploadVideo(
        m: Map<String, Any?>,
        vimeoClient: VimeoClient,
    ): Map<String, Any?>? {
        // If the flag is missing, the source video is kept.
        val deleteSource = selectValue("deleteMediaAfterUpload", m, true)
            .asType(Boolean::class.javaObjectType, false) ?: false
        // A missing url or add-in id returns null, so doWork keeps the original media map.
        val videoUrl = selectValue("url", m, true).asType(String::class.java, false) ?: return null
        val videoUri = Uri.parse(videoUrl) ?: return null
        val vimeoAddInId = selectValue("vimeoAddInId", m, true).asType(String::class.java, false)
            ?: return null
        var compressedVideoUri: Uri? = null
        try {
            // Missing dimensions become 0. For w=720 and h=1280, the compressor gets 1280 then
            // 720, so the longer side always comes first whatever the orientation.
            val width = selectValue("w", m, true).asInt() ?: 0
            val height = selectValue("h", m, true).asInt() ?: 0
            compressedVideoUri = withContext(Dispatchers.IO) {
                CompressVideoSuspend(
                    max(width, height),
                    min(width, height),
                    appContext,
                    videoUri,
                    null, deleteSource,
                ).invokeSuspend(Unit) as Uri?
            }
            // If compression yields no file, nothing is uploaded and null is returned.
            return compressedVideoUri?.let {
                withContext(Dispatchers.IO) {
                    UploadVideoToVimeo(appContext, it, vimeoClient, vimeoAddInId, true).upload()
                }
            }
        } catch (e: Throwable) {
            Log.e("ReporterWorker", "Error uploading video", e)
            // The compressed copy is deleted before the error is rethrown, and doWork then maps
            // the error to a result.
            compressedVideoUri?.let { appContext.contentResolver.delete(it, null, null) }
            throw e
        }
    }

    /**
     * Runs a POST_ARTICLE request: uploads the post's local videos and images, then posts the article, or
     * updates it when the request names an existing one. A body that cannot be read fails at once;
     * other errors become retry or failure by mapErrorToResult.
     */
    suspend fun doWork(parameters: WorkerParameters): ListenableWorker.Result {
        // A missing or unreadable body fails at once and is never retried.
        val body = parameters.inputData.getString("REQUEST_BODY")
            ?.let { moshi.adapter(ReporterPostRequestBody::class.java).fromJson(it) }
            ?: return ListenableWorker.Result.failure()
        val articleId = parameters.inputData.getString("ARTICLE_ID")
        return try {
            // The network client and platform services from this component serve the video, image
            // and article clients alike.
            val appComponent = AnalyticsUtils.getAppComponent(appContext)
            val vimeoClient = VimeoClient(appComponent.networkClient, appComponent.platformServices)
            // Media entries are handled one at a time in their original order, since each upload
            // suspends inside map.
            val media = body.article.media.map { m ->
                val isLocal = selectValue("isLocal", m, true).asType(Boolean::class.javaObjectType, false) ?: false
                val type = selectValue("type", m, true).asType(String::class.java, false)
                // Local videos are replaced by their uploaded form, local images take the url of their
                // upload to the platform; everything else is sent as is.
                @Suppress("UNCHECKED_CAST")
                if (isLocal && type == "addin-vimeo") (uploadVideo(m, vimeoClient) ?: m) as Map<String, Any>
                else if (isLocal && type == "img") PlatformImageUploader(appComponent.networkClient, appComponent.platformServices)
                    .uploadImage(Uri.parse(m["url"] as String), appContext, m["deleteMediaAfterUpload"] == true)
                    ?.let { selectValue("url", it, true).getAs(String::class.java, true) }?.let { m - "isLocal" + ("url" to it) } ?: m
                else m
            }
            // Only the media list changes; the other request fields are sent as they were queued.
            val request = body.copy(article = body.article.copy(media = media))
            val reporter = ReporterClient(appComponent.networkClient, appComponent.platformServices)
            // A numeric id such as "42" updates article 42. A missing or non-numeric id posts a
            // new article.
            val id = articleId?.toLongOrNull()
            if (id != null) reporter.updateArticle(id, request) else reporter.postArticle(request)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Without an article id, the work request id is reported instead.
            mapErrorToResult(e, articleId ?: parameters.id.toString())
        }
    }
}
