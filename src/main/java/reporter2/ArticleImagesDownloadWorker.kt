/*
 * Downloads the images of every stored article into Glide's cache as one-time WorkManager work.
 * The scheduler enqueues one uniquely named request that runs CoreWorkManager with a showProgress
 * flag, and doWork reads that flag back to choose a path. Without progress it fires preloads and
 * returns at once. With progress it loads the images one at a time, moves the work to the
 * foreground and updates a notification and the optional callback after each image.
 */
package reporter2

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util.AnalyticsUtils
import app.article.blocks.MediaGallery
import app.article.blocks.MediaImage
import app.article.blocks.MediaItem
import app.media.MediaUrlLoader
import app.notifications.LocalNotification
import app.notifications.NotificationHelper
import com.bumptech.glide.Glide
import com.renmetix.afklmeventapp.R
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Holds only the application context used for the database and Glide; the WorkerParameters,
 * progress callback and CoreWorkManager arrive with each doWork call.
 */
class ArticleImagesDownloadWorker(private val applicationContext: Context) {

    object ArticleImagesDownloadScheduler {
        fun enqueue(context: Context, showProgress: Boolean, networkType: NetworkType) {

            val constraints = Constraints.Builder().apply {
                setRequiredNetworkType(networkType)
            }.build()

            // Read back in doWork with false as the default, so a request missing this key takes
            // the background path.
            val inputData = workDataOf("showProgress" to showProgress)

            val uploadWorkRequest = OneTimeWorkRequestBuilder<CoreWorkManager>().apply {
                setInputData(inputData)
                setConstraints(constraints)
                addTag("ARTICLE_IMAGES_DOWNLOAD")
                // Every request waits 30 seconds after enqueueing before it may run, on top of the
                // network constraint.
                setInitialDelay(30000L, TimeUnit.MILLISECONDS)
            }

            if (showProgress) {
                uploadWorkRequest.addTag("ArticleImagesUserInitializedDownload")
            }

            // With KEEP, a new request is discarded while one with this name is still pending or
            // running, so a user-started download asked for during a queued background one does
            // not get its progress flag.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "ARTICLE_IMAGES_DOWNLOAD",
                ExistingWorkPolicy.KEEP,
                uploadWorkRequest.build()
            )
        }
    }

    suspend fun doWork(
        parameters: WorkerParameters,
        progressCallback: ((Data) -> Unit)?,
        manager: CoreWorkManager
    ): ListenableWorker.Result {
        return withContext(Dispatchers.IO) {
            val showProgress = parameters.inputData.getBoolean("showProgress", false)

            // Parses the media of every stored article source, keeps only images and galleries and
            // expands each gallery into its items; one source with an image and a three-item
            // gallery yields four entries. Duplicates across articles stay in the list.
            val images = AnalyticsUtils.getInstance(applicationContext).database.articleDao().findAllSources()
                .map { MediaItem.MediaParser.parse(it.media, it.mediaId) }
                .map { it.filter { it is MediaImage || it is MediaGallery } }
                .flatten()
                .map { if (it is MediaImage) listOf(it) else (it as MediaGallery).items }
                .flatten()

            // Nothing to load: returns success without touching the notification or the foreground
            // state.
            if (images.isEmpty()) return@withContext ListenableWorker.Result.success()

            // Background path: preload() queues each load without waiting, so the worker can finish
            // before the images are loaded.
            if (!showProgress) {
                images.forEach { image ->
                    Glide.with(applicationContext)
                        .load(image.coverImageLink)
                        .override(image.width, image.height)
                        .set(
                            MediaUrlLoader.requestedSizeOption,
                            (AnalyticsUtils.getInstance(applicationContext).connectionState.value?.width ?: 0)
                        )
                        .preload()
                }
            } else {
                val notificationHelper = NotificationHelper(applicationContext)

                // Derived from the work request's UUID, so the same id is used for the foreground
                // info, each progress update and the final cancel.
                val notificationId = parameters.id.hashCode()

                var localNotification = LocalNotification(
                    notificationId,
                    "",
                    applicationContext.resources.getString(R.string.offline_mode_download_notification_message)
                )

                val builtNotification = notificationHelper.buildNotification(localNotification)
                // A failure to go to the foreground is only logged; the downloads still run, just
                // without foreground status.
                try {
                    manager.setForeground(
                        ForegroundInfo(
                            notificationId,
                            builtNotification
                        )
                    )
                } catch (t: Throwable) {
                    Log.e("ArticleImageDownloader", "Failed to set work to foreground")
                }

                images.forEachIndexed { index, image ->
                    try {
                        val target = Glide.with(applicationContext)
                            .load(image.coverImageLink)
                            .override(image.width, image.height)
                            .set(
                                MediaUrlLoader.requestedSizeOption,
                                (AnalyticsUtils.getInstance(applicationContext).connectionState.value?.width ?: 0)
                            )
                            .set(MediaUrlLoader.includeWidthInKeyOption, false)
                            .submit()
                        // get() blocks this IO thread until the image is loaded, so images are
                        // fetched strictly one after another; a failed load throws here and skips
                        // the progress update for that image.
                        target.get()
                        Glide.with(applicationContext).clear(target)
                        Log.i(
                            "ArticleImagesDownload", "Downloaded ${index + 1} images out of " +
                                    "${images.size}"
                        )
                        // a single image has no steps in between, so it counts as complete
                        val progress = if (images.size > 1) ((index + 1) * 100) / images.size else 100
                        // With 5 images the progress goes 20, 40, 60, 80, 100, so the first
                        // finished image reports 20.
                        localNotification =
                            LocalNotification.`copy$default`(localNotification, null, null, null, progress, 111)
                        // localNotification is reassigned just above, so each update builds on the
                        // previous copy and the notification shows the newest progress.
                        notificationHelper.showNotification(localNotification)
                        progressCallback?.invoke(
                            workDataOf(
                                "tag" to "ArticleImagesDownloadWorker",
                                "DOWNLOAD_PROGRESS" to progress,
                                "index" to index + 1,
                                "total" to images.size,
                            )
                        )
                    } catch (t: Throwable) {
                        // A failing image is logged and the loop moves on; failures never change
                        // the success result returned at the end.
                        Log.e(
                            "ArticleImageDownloader", "Error loading ${image.coverImageLink}"
                        )
                    }
                }
                // Removed once every image has been tried, whether or not any loads failed.
                notificationHelper.cancelNotification(notificationId)
            }
            return@withContext ListenableWorker.Result.success()
        }
    }
}
