/*
 * A CoroutineWorker that hands each run to one of four runners, chosen by the work type named in
 * the request's tags and built lazily on first use. Chain and Batch runners get progressAsync to
 * publish progress, and Batch also gets this worker; Periodic runs on Dispatchers.IO.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import work.WorkType
import reporter2.ArticleImagesDownloadWorker as BatchWorker
import reporter2.FileDownloadWorker
import reporter2.MessengerWorker
import reporter2.ReporterWorker as PeriodicWorker

class CoreWorkManager(applicationContext: Context, params: WorkerParameters) :
    CoroutineWorker(applicationContext, params) {
    private val workerParams = params
    private val singleRunner by lazy { MessengerWorker(applicationContext) }
    private val chainRunner by lazy { FileDownloadWorker(applicationContext) }
    private val periodicRunner by lazy { PeriodicWorker(applicationContext) }
    private val batchRunner by lazy { BatchWorker(applicationContext) }

    override suspend fun doWork(): Result {
        // The first tag that names a known work type decides which runner handles the work
        val workerTag = workerParams.tags.firstOrNull { tag ->
            WorkType.values().any { type -> type.tag == tag }
        }
        // Example: tags {x, WorkType.Chain.tag} with x unknown pick Chain; if no tag matches,
        // workType is null.
        val workType = workerTag?.let { WorkType.values().firstOrNull { type -> type.tag == workerTag } }
        return when (workType) {
            WorkType.Chain -> chainRunner.doWork(workerParams, ::progressAsync)
            WorkType.Single -> singleRunner.doWork(workerParams)
            WorkType.Periodic -> withContext(Dispatchers.IO) {
                periodicRunner.doWork(workerParams)
            }

            WorkType.Batch -> batchRunner.doWork(workerParams, ::progressAsync, this@CoreWorkManager)
            // No known tag: fail without retry.
            null -> Result.failure()
        }
    }

    fun progressAsync(data: Data) {
        // The returned future is ignored, so progress is posted without waiting for it to be
        // stored.
        setProgressAsync(data)
    }

    /** The progress callback a runner is given (progressAsync). */
    fun interface ProgressCallbackC {
        fun invoke(data: Data)
    }
}
