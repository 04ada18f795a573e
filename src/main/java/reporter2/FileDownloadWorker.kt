/*
 * Queues file downloads as WorkManager work that runs CoreWorkManager with the source URI and
 * destination filename as input, under a connected-network constraint. doWork runs the download on
 * the IO dispatcher through DownloadFileWork, passing along the parameters and the optional
 * progress callback.
 */
package reporter2

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renmetix.androidcore.engine.workers.CoreWorkManager
import androidx.work.Data
import androidx.work.ListenableWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDownloadWorker(
    @JvmField val applicationContext: Context
) {
    object FileDownloadScheduler {
        fun enqueue(
            uri: Uri,
            destinationFilename: String?,
            context: Context
        ) {
            val constraints = Constraints.Builder()
                .apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build()

            val inputData = workDataOf(
                "SOURCE_URI" to uri.toString(),
                "DESTINATION_FILENAME" to (destinationFilename ?: "temp")
            )

            val uploadWorkRequest = OneTimeWorkRequestBuilder<CoreWorkManager>().apply {
                setInputData(inputData)
                setConstraints(constraints)
                addTag("WORK_DOWNLOADS")
                // Expedited only from Android S (expedited work takes no initial delay); when the
                // expedited quota runs out, the request runs as normal work.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
            }.build()
            // With a filename, the request is unique per URI, and KEEP drops a repeat while one
            // for that URI is still pending or running; without one, every call enqueues a new,
            // independent request.
            if (destinationFilename != null)
                WorkManager.getInstance(context).enqueueUniqueWork(
                    uri.toString(),
                    ExistingWorkPolicy.KEEP,
                    uploadWorkRequest
                )
            else WorkManager.getInstance(context).enqueue(
                uploadWorkRequest
            )
        }

    }

    suspend fun doWork(
        parameters: WorkerParameters,
        progressCallback: ((Data) -> Unit)?
    ) = withContext(Dispatchers.IO) {
        // The delegate's result is cast to ListenableWorker.Result, so it must return one.
        DownloadFileWork(this@FileDownloadWorker, parameters, progressCallback, null).invokeSuspend(Unit) as ListenableWorker.Result
    }

}
